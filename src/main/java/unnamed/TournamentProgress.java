package unnamed;

/**
 * How far the player got in a knockout tournament: the round reached and the round needed to win.
 * A player whose reached round is at least the required one has advanced (or, once finished, won).
 */
public final class TournamentProgress {
    public int reached;
    public int required;
}
