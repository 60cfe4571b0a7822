package unnamed;

/**
 * Hears a keyboard (SizeProvider): each key going down or up, and each character typed.
 */
public interface KeyboardListener {

    void onCommand(KeyCode keyCode, boolean down);

    void onCharTyped(char character);
}
