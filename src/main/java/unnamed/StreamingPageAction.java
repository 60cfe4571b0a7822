package unnamed;

/**
 * The two buttons of the streaming page. A release opens the games viewer on the page's
 * session: kind 0 (Watch) lists the public games, which the session's rights may widen to all
 * games; kind 1 (List All) lists all viewable games.
 */
public final class StreamingPageAction implements Callback5 {
    public final StreamingPage page;
    public final byte kind;

    public StreamingPageAction(StreamingPage page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void update() {
        // A reset to the normal look opens nothing; only a release does.
    }

    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            // The viewer returns nothing to the page, so no visitor is handed on.
            PageLauncher.openViewer(null, this.page.theme, this.kind == 0);
        }
    }
}
