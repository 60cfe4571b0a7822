package unnamed;

/**
 * The listener of a message dialog (GdxUtils.createDialog): a pressed button closes the dialog and
 * reports its index to the caller's callback through setLevel; a cancelled dialog (escape or back
 * on a non-modal one) reports through reset. A null callback only closes the dialog.
 */
public final class DialogAction implements ValueListener3 {
    public final Dialog screen;
    public final Resettable payload;

    public DialogAction(Dialog screen, Resettable payload) {
        this.screen = screen;
        this.payload = payload;
    }

    @Override
    public final void onIndex(int index) {
        this.screen.close();
        if (this.payload != null) {
            this.payload.setLevel(index);
        }
    }

    @Override
    public final void refresh() {
        if (this.payload != null) {
            this.payload.reset();
        }
    }
}
