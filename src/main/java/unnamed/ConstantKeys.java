package unnamed;

/**
 * The key that a theme registers one of its built-in styles under.
 */
public final class ConstantKeys {
    public static final ModeDispatcher2 DEFAULT = new ModeDispatcher2((byte) 16);
}
