package unnamed;

/**
 * Receives the typed characters and key presses of an input source.
 */
public interface InputCallback {
    void onCharTyped(ActionRecorder event, char character);

    void onKeyEvent(ActionRecorder event, KeyCode keyCode, boolean isPressed);

    /** The input source was dismissed; no more characters or keys follow. */
    void onDismiss();
}
