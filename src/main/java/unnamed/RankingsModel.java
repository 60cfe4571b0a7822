package unnamed;

/**
 * The model of the rankings screen (LoadingScreen.model): the value it holds as current, which a
 * profile tap on a rankings row reads (EventRouter.onProfileEvent).
 */
public final class RankingsModel {
    public Object current;
}
