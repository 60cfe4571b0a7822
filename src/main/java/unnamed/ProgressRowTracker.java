package unnamed;

/**
 * What RenderOrderComparator orders a game list row (ProgressContent) by: the game's settings,
 * whose options tell whether the game is active; its state, whose source tells whether the game
 * is local; and its sort key, a higher key first.
 */
public class ProgressRowTracker {
    public ProgressRowConfig config;
    public ProgressRowState state;
    public long sortKey;
}
