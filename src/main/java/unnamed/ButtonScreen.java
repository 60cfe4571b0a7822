package unnamed;

/**
 * The history screen with its image button: ConfigPanel2 (the default of setImage) puts the picked
 * image into the button's press modes, each tinted, or clears the button when there is none.
 */
public abstract class ButtonScreen extends ButtonScreenBase {
    /** The button that shows the image. */
    public Button button;

    public ButtonScreen(Object context, byte kind) {
        super(context, kind);
    }
}
