/*
 * Recomputes the button's enabled state on each input by a rule chosen by mode, reading the panel
 * editor's tiles; mode 1 reads the editor's selection list instead of its tiles.
 */
package unnamed;

/**
 * Button whose enabled state follows the panel's tile selection.
 * Mode 0: enabled if any tile's two sizes differ
 * Mode 1: enabled if the tiles span more than one column and row
 * Mode 2: enabled if 3+ tiles and the editor is not restricted
 * Any other mode: enabled if 2+ tiles and the editor is not restricted
 */
public final class ToggleState extends Button {

    public final byte mode;
    public final InterpolationPanel panel;

    public ToggleState(final InterpolationPanel panel, final IconLabelView icon,
                       final String locale, final byte mode) {
        super(icon, locale, null, null);
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public final void onInput(final Canvas info) {
        switch (this.mode) {
            case 0:
                // Starts disabled and enables on the first tile whose width differs from tintB or
                // whose height differs from tintA; no tiles leaves it disabled.
                this.setEnabledState(Enabled.DISABLED);
                for (int i = 0, count = this.panel.editor.getTileCount(); i < count; ++i) {
                    final TintedSprite cell = this.panel.editor.getTile(i);
                    if (cell.width != cell.tintB || cell.height != cell.tintA) {
                        this.setEnabledState(Enabled.ENABLED);
                        break;
                    }
                }
                break;

            case 1:
                // x1 and x2 track the smallest and largest left, while y2 tracks the smallest top
                // and y1 the largest.
                int x1 = Integer.MAX_VALUE;
                int x2 = Integer.MIN_VALUE;
                int y1 = Integer.MIN_VALUE;
                int y2 = Integer.MAX_VALUE;

                for (int i = 0; i < this.panel.editor.selection.items.size; ++i) {
                    final TintedSprite cell = (TintedSprite) this.panel.editor.selection.items.get(i);
                    final short cellX = cell.left;
                    final short cellY = cell.top;

                    if (x1 > cellX) x1 = cellX;
                    if (y2 > cellY) y2 = cellY;
                    if (x2 < cellX) x2 = cellX;
                    if (y1 < cellY) y1 = cellY;
                }

                // Needs at least two distinct lefts and two distinct tops: tiles at (0,0) and
                // (2,0) fail because their tops are equal, and an empty selection fails because x1
                // stays at MAX_VALUE.
                if (x1 < x2 && y2 < y1) {
                    this.setEnabledState(Enabled.ENABLED);
                } else {
                    this.setEnabledState(Enabled.DISABLED);
                }
                break;

            case 2:
                // Counts all of the editor's tiles, not only the selection.
                if (this.panel.editor.getTileCount() >= 3 && !this.panel.editor.isRestricted()) {
                    this.setEnabledState(Enabled.ENABLED);
                } else {
                    this.setEnabledState(Enabled.DISABLED);
                }
                break;

            default:
                if (this.panel.editor.getTileCount() >= 2 && !this.panel.editor.isRestricted()) {
                    this.setEnabledState(Enabled.ENABLED);
                } else {
                    this.setEnabledState(Enabled.DISABLED);
                }
                break;
        }
    }
}
