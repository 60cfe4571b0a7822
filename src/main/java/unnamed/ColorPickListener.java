package unnamed;

/**
 * The listener of a product row's colour button (ColorSettingsScreen.colorChooser, which the
 * button's click refreshes): kind 10 hands the click on to the row's own listener, so that a
 * click on the icon does what a click on the row does.
 */
public final class ColorPickListener {
    public final byte kind;
    /** The row the screen belongs to (kind 10: an EntityRowBinder). */
    public final Object owner;

    public ColorPickListener(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The colour button was clicked. A row without a listener ignores it. */
    public final void refresh() {
        switch (kind) {
            case 10: {
                Completable listener = ((EntityRowBinder) owner).listener;
                if (listener != null) {
                    listener.execute3();
                }
                return;
            }
            default:
                return;
        }
    }
}
