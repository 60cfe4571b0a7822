package unnamed;

/**
 * The screen of status rows that PlayerSetupScreen.addEntry (and addStatus) adds to: each row is a
 * list with its bound entry, refreshed by its own scheduler, whose daemon is this screen. Not the
 * menu overlay (MenuScreen2), which no PlayerSetupScreen serves and which has no content list.
 */
public final class StatusListScreen extends GameHolder {

    /** The column that the rows are added to; it is also the screen's content. */
    public final BoxLayoutPanel content;

    public StatusListScreen(Context4 context, BoxLayoutPanel content) {
        super(context);
        this.content = content;
    }

    @Override
    public final Content getContent() {
        return content;
    }
}
