package unnamed;

/**
 * The key that a theme registers one of its built-in styles under.
 */
public final class NullListener {
    public static final ModeDispatcher2 DEFAULT_POOL = new ModeDispatcher2((byte) 16);
}
