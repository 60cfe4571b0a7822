package unnamed;

/**
 * A status line handed to the session to show (DispatchTask 9: the error text of a failed game
 * file delete): the text, and the flag that comes with it, in the (text, plainText) shape that
 * GdxUtils.showStatus takes. The session's status bar shows the text only.
 */
public final class StatusNotice {
    public final String text;
    public final boolean plainText;

    public StatusNotice(String text, boolean plainText) {
        this.text = text;
        this.plainText = plainText;
    }
}
