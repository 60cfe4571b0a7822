package unnamed;

/**
 * The server part of a status row (StatusRowPanel.server): it shows the server of an entry that is
 * not online, and is hidden while the entry is online (EntityRowBinder.bindStatus). A text line
 * like the row's other lines; no server (GameInfo.server unset) leaves it without text.
 */
public class ServerPanel extends TextWidget {
    public Object server;

    public ServerPanel(TextBoxPanel context) {
        super(context, null, null);
    }

    /** Keeps the server and shows it as the line's text. */
    public final void setServer(Object server) {
        this.server = server;
        setText(server != null ? String.valueOf(server) : null);
    }
}
