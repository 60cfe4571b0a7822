package unnamed;

/**
 * The world that the network blocks of the boot (TaskCallbackImpl, room and pool services) read
 * while wiring their senders; they read it without passing it on, so it only has to exist. Null
 * until the app sets it.
 */
public final class Worlds {
	/** The shared default world; null until set. */
	public static GameWorld DEFAULT;

	private Worlds() {
	}
}
