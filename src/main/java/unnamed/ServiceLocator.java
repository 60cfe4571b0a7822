package unnamed;

/**
 * Where the game's services are found (TaggedHolder.startCreating reads the map operations'
 * session from them).
 */
public final class ServiceLocator {
	/** The registered GameServices. */
	public static final ValueHolder4 holder = new ValueHolder4();

	static {
		GameServices services = new GameServices();
		services.operations = new GameOperations();
		holder.value = services;
	}

	private ServiceLocator() {
	}
}
