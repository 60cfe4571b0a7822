package unnamed;

/**
 * The two buttons of the streaming page. A release opens the games viewer on the page's
 * session: kind 0 (Watch) lists the public games, which the session's rights may widen to all
 * games; kind 1 (List All) lists all viewable games. A game picked in the viewer opens by its
 * link, as the hub opens a game of its list (MultiActionCallback kind 21).
 */
public final class StreamingPageAction implements Callback5, Handler2 {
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
            PageLauncher.openViewer(this, this.page.theme, this.kind == 0);
        }
    }

    @Override
    public final void handle(PlayRoomController room, ProgressTracker2 game, IdentifiedEntry entry) {
        this.page.theme.browser().open(GameLink.toUrl(room.roomInfo.key, game.key, entry.key));
    }
}
