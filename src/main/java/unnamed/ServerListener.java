package unnamed;

/**
 * The listener that a rules popup (PopupScreen kind 12) gives its Server screen: one as the
 * screen's own listener, another behind the action handler of its content. It holds the popup it
 * reports to.
 */
public final class ServerListener {
    public final PopupScreen popup;

    public ServerListener(PopupScreen popup) {
        this.popup = popup;
    }
}
