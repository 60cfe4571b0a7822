package unnamed;

/**
 * The key that a theme registers one of its built-in styles under.
 */
public final class ButtonTypes {
    public static final ModeDispatcher2 PRIMARY = new ModeDispatcher2((byte) 16);
}
