package unnamed;

/**
 * The listener of a product row's name text (ColorSettingsScreen.previewBox): kind 11 treats an
 * activated name like a click on the row's colour button, so the row's colour chooser (set by
 * the EntityRowBinder that fills the row) gets it; a row without a chooser ignores it.
 */
public final class ColorAction implements MessageListener2 {
    public final byte kind;
    /** The screen the text belongs to (kind 11: a ColorSettingsScreen). */
    public final Object owner;

    public ColorAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onMessage(String data) {
        switch (kind) {
            case 11: {
                ColorPickListener chooser = ((ColorSettingsScreen) owner).colorChooser;
                if (chooser != null) {
                    chooser.refresh();
                }
                return;
            }
            default:
                return;
        }
    }
}
