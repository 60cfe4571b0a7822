package unnamed;

/**
 * The adapter as the keyboard, picker and dialog screens name it; the type selects the behaviour
 * as in ActionAdapter.
 */
public final class KeyboardSkin extends ActionAdapter {
    public KeyboardSkin(Object target, byte type) {
        super(target, type);
    }
}
