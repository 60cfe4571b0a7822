package unnamed;

/**
 * The status line of a player's menu (PlayerMenuScreen.status): one text row in the action column
 * that the replies to its relation and clan requests (TaskCallback5 kinds 2 to 4) write their
 * outcome to, e.g. "User Added". It belongs to the menu, so the text stays when the column is
 * rebuilt.
 */
public final class MenuStatusLine {

    private final TextWidget2 text;

    public MenuStatusLine() {
        this.text = new TextWidget2("");
    }

    /** The row that shows the status; the replies set its text. */
    public final TextWidget2 label() {
        return this.text;
    }
}
