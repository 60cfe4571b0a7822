/*
 * Sets the control's enabled state from the selection in the panel's effects box on each update,
 * then runs the inherited update. Mode 0 needs one qualifying item, mode 1 an unbroken run of two
 * or more, and every other mode any selection at all.
 */
package unnamed;

/**
 * Enables or disables a control depending on the panel's current selection.
 *
 */
public final class EnableStateUpdater extends SettingsPage {

    public final byte mode;
    public final EffectsPanel panel;

    public EnableStateUpdater
    (
        final EffectsPanel panel,
        final ToolPanel child,
        final byte type
    ) {
        super(child);
        this.mode = type;
        this.panel = panel;
    }

    @Override
    public final void update(final Canvas context) {
        EffectsPanel p;
        DualIndexSet m;
        ObjectArrayList list;
        TintedSprite a;
        TintedSprite b;
        final EffectsPanel p2;
        switch (mode) {
        case 0:
            p = panel;
            // Enabled only for a single selection whose order value exceeds the zoom step of the frame grid.
            if ((p.effectsBox.getSelectionCount() == 1) && (p.effectsBox.getSelectedItem().order > p.effectsBox.getDocument().movieSource.metadata.zoom)) {
                setEnabledState(Enabled.ENABLED);
            }
            else {
                setEnabledState(Enabled.DISABLED);
            }
            break;
        default:
            // Covers every mode other than 0 and 1, even though it is written before case 1.
            if (panel.effectsBox.getSelectionCount() > 0) {
                setEnabledState(Enabled.ENABLED);
            }
            else {
                setEnabledState(Enabled.DISABLED);
            }
            break;
        case 1:
            p2 = panel;
            // Fewer than two items never count as a run.
            if (p2.effectsBox.getSelectionCount() < 2) {
                setEnabledState(Enabled.DISABLED);
            }
            else {
                list = (m = p2.effectsBox.selection).orderList;
                boolean ordered = true;
                // Items are checked in selection order, and each must start where the previous one
                // ends: a layer of 10 with order 5 requires the next layer to be 15; a single gap
                // disables the control.
                for (int i = 1; i < m.orderList.size; ++i) {
                    a = (TintedSprite) list.get(i - 1);
                    b = (TintedSprite) m.orderList.get(i);
                    if (b.layer != a.layer + a.order) {
                        ordered = false;
                        break;
                    }
                }
                if (ordered) {
                    setEnabledState(Enabled.ENABLED);
                }
                else {
                    setEnabledState(Enabled.DISABLED);
                }
            }
            break;
        }
        // Runs after the state is chosen, so the inherited update sees the new value.
        super.update(context);
    }
}
