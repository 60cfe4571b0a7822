package unnamed;

/**
 * The category of a game's type (GameInfoType.category()): whether it is a competition (header,
 * join controls and team list) and whether it is scheduled (summary and image panel under the
 * access rules) (UiActionTask).
 */
public final class GameCategory {

    public boolean competition;
    public boolean scheduled;

    public final boolean isCompetition() {
        return this.competition;
    }

    public final boolean isScheduled() {
        return this.scheduled;
    }
}
