package unnamed;

/**
 * A clickable text in the theme's link style (the player subtitles of a battle results table):
 * an ExpandableText that reports its activation (key, drag or scroll, as ExpandableText sends it)
 * to clickHandler, the handler that its owner sets, e.g. the row's RowClickHandler that opens the profile.
 * Until clickHandler is set an activation does nothing.
 */
public class LinkLabel extends ExpandableText implements MessageListener2 {

    /** The handler of a click on the link; null while none is set. */
    public MessageListener2 clickHandler;

    public LinkLabel(TextCellRenderer linkStyle, CharSequence text, String key) {
        super(linkStyle, text, key);
        this.listener = this;
    }

    /** The link text drawn in a label style, as ExpandableText draws a styled label. */
    public LinkLabel(LabelStyle style, String text, String key) {
        super(style, text, key);
        this.listener = this;
    }

    @Override
    public final void onMessage(String data) {
        if (clickHandler != null) {
            clickHandler.onMessage(data);
        }
    }
}
