package unnamed;

/**
 * The content of a game-info stage: its target is the action handler whose first item is the
 * round widget and third the session (RankingHelpHandler.onValueChanged).
 */
public final class MultiListener3 {
    public ActionHandler target;
}
