package unnamed;

/**
 * Base settings type that exposes a shared default options codec.
 */
public abstract class AbstractSettings extends GameSettings2 {

	// --- statics --- //

	public static final TypeCodec3 DEFAULT_OPTIONS = new TypeCodec3((byte)0);

	/**
	 * Sets the player count and team size, as {@link #reset(long, Long)} does.
	 */
	public final void init(long playerCount, Long teamSize) {
		reset(playerCount, teamSize);
	}

}
