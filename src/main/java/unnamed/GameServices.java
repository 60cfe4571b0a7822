package unnamed;

/** The game's services, as ServiceLocator.holder holds them: the map operations (TaggedHolder). */
public final class GameServices {
	public GameOperations operations;
}
