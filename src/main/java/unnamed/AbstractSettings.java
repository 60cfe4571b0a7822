package unnamed;

/**
 * Base settings type that exposes a shared default options codec.
 */
public abstract class AbstractSettings extends GameSettings2 {

	// --- statics --- //

	public static final TypeCodec3 DEFAULT_OPTIONS = new TypeCodec3((byte)0);

}
