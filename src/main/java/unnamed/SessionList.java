package unnamed;

/**
 * The sessions the app model holds (AppModel.sessions), in order: OpenScreenAction opens the first
 * one (kind 0) or the last one (any other kind) with ScreenOpener, and nothing when there is none.
 * No code in the tree adds a session to it yet.
 */
public final class SessionList {
	/** The sessions, first to last. */
	public final ObjectList items = new ObjectList();

	/** The first session; null when there is none. */
	public final Session first() {
		return this.items.size >= 1 ? (Session) this.items.get(0) : null;
	}

	/** The last session; null when there is none. */
	public final Session last() {
		return this.items.size >= 1 ? (Session) this.items.get(this.items.size - 1) : null;
	}
}
