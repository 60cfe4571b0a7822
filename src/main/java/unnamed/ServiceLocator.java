package unnamed;

/**
 * Where the game's services are found (TaggedHolder.startCreating reads the map operations'
 * session from them). Nothing registers them yet: the holder's value stays unset.
 */
public final class ServiceLocator {
	/** The registered GameServices; unset until something registers them. */
	public static final ValueHolder4 holder = new ValueHolder4();

	private ServiceLocator() {
	}
}
