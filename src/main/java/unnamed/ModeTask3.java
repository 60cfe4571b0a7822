package unnamed;

/**
 * Callback of a game deletion that the delete-game confirmation starts while it shows the
 * "deleting..." label. Mode 0 answers the direct delete message (packet 4), mode 1 the deletion
 * sent through the room controller; both end the same way: the label goes, and a failure is shown.
 */
public final class ModeTask3 extends LoadScreen {
    public final byte mode;
    public final MultiListener2 owner;
    public final TextLabel status;

    public ModeTask3(MultiListener2 owner, TextLabel status, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void finish() {
        this.status.dismiss();
    }

    @Override
    public final void fail(Exception cause) {
        this.status.dismiss();
        GdxUtils.showThrowablePopup(cause, null);
    }
}
