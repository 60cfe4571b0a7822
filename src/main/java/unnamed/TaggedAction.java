package unnamed;

/**
 * A button action of a staff panel, kind-switched on the button it serves. Kind 27 is the Watch
 * button of the watch panel: a release opens the games viewer on all games of the
 * panel's session.
 */
public final class TaggedAction implements Callback5 {
    public final Object owner;
    public final byte kind;

    public TaggedAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void update() {
        // A reset to the normal look does nothing; only a release acts.
    }

    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (pressed) {
            return;
        }
        switch (this.kind) {
            case 27: {
                WatchPanel panel = (WatchPanel) this.owner;
                // The panel is shown to staff only, so every viewable game is listed.
                PageLauncher.openViewer(null, panel.callback, false);
                return;
            }
            default:
                ThrowHelper.throwWithMessage(Byte.valueOf(this.kind), "Action not implemented: ");
        }
    }
}
