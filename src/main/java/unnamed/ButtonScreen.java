package unnamed;

/**
 * The history screen with its image button: ConfigPanel2 (the default of setImage) puts the picked
 * image into the button's press modes, each tinted, or clears the button when there is none.
 * defaultCodec (the message-delete screen's history, MessageDeleteScreen) is kind 32 of
 * ComponentFactory2 (the next kind that switch did not use), built by ComponentFactory7 kind 33.
 */
public class ButtonScreen extends ButtonScreenBase {
    public static final ComponentFactory2 defaultCodec = new ComponentFactory2((byte) 32);

    /** The button that shows the image. */
    public Button button;

    /** The button is the screen's content, made on the theme's icon-label style as the login panel's buttons are. */
    public ButtonScreen(Object context, byte kind) {
        super(context, kind);
        this.button = new Button(AppContext.instance.createIconLabelView(), null, null, null);
    }

    @Override
    public Content getContent() {
        return button;
    }
}
