package unnamed;

/**
 * A status line handed to the session screen to show (DispatchTask 9: the error of a failed game
 * file delete): the text and whether it shows as plain text, as GdxUtils.showStatus takes them.
 */
public final class StatusNotice {
    public final CharSequence text;
    public final boolean plainText;

    public StatusNotice(CharSequence text, boolean plainText) {
        this.text = text;
        this.plainText = plainText;
    }

    /** Puts the line on screen through GdxUtils.showStatus; the label it returns is closed by its owner. */
    public StatusMessage show() {
        return GdxUtils.showStatus(this.text, this.plainText);
    }
}
