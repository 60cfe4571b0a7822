package unnamed;

/**
 * The id of a tournament: the key under which the tournament service keeps the player's progress
 * in it (ServerState.progress).
 */
public final class TournamentId extends ComparableHolder2 {
	public TournamentId(Comparable value) {
		super(value);
	}
}
