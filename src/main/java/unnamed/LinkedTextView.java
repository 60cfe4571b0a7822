package unnamed;

/**
 * The view of a game's linked text (GameInfo.text) that the competition header of the game window
 * shows under the game's name and description (UiActionTask): a text widget in the theme's default
 * text style, showing the text with the items (links, icons) its characters carry.
 */
public final class LinkedTextView extends TextWidget2 {

    public LinkedTextView(Text text) {
        super(text);
    }
}
