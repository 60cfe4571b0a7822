package unnamed;

/** The map operations of the game's services: the session a new map file is created in (TaggedHolder). */
public final class GameOperations {
	public MapTexture session;

	public final MapTexture getSession() {
		return this.session;
	}
}
