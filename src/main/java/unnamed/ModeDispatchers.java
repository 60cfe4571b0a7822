package unnamed;

/**
 * The key that a theme registers one of its built-in styles under.
 */
public final class ModeDispatchers {
    public static final ModeDispatcher2 defaultDispatcher = new ModeDispatcher2((byte) 16);
}
