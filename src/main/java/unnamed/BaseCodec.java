package unnamed;

/**
 * Base for codecs, providing a shared dispatcher with tag 16.
 */
public abstract class BaseCodec extends NoOpLayout {
	public static final ModeDispatcher2 codec = new ModeDispatcher2((byte)16);
}
