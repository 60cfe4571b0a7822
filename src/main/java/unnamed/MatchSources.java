package unnamed;

/**
 * Where a live listing of a game's players gets its data from, as the listing window is opened for
 * a game (ActionHandler11 kind 20, built from a purchase requester or a bare game handle): the game
 * handle, the game's record (its state) and the purchase requester, which is null for a bare handle.
 * With a requester the ratings come from a stream request on its room, otherwise from the game
 * handle's records.
 */
public final class MatchSources {
	public final Object game;
	public final Object record;
	public final Object requester;

	public MatchSources(Object game, Object record, Object requester) {
		this.game = game;
		this.record = record;
		this.requester = requester;
	}

	/** The sources of the game an open-listing action (ActionHandler11 kind 20) names. */
	public MatchSources(ActionHandler11 entry) {
		this(entry.owner, entry.payload, entry.target);
	}
}
