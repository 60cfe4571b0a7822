/*
 * Menu item whose enabled state depends on kind, which also fixes the type source must have. Each
 * kind checks one slot and disables the item when that slot is empty or holds a placeholder.
 */
package unnamed;

public final class NullCheckCondition extends ActionItem {
    public final byte kind;
    public final Object source;

    @Override
    public final boolean isEnabled() {
        // Starts true; each branch can only turn it false.
        boolean selected = true;

        switch (kind) {
            case 0:
                // Compares by reference against the messages' empty placeholder.
                if (((RemoveContentPanel) source).view.stateDrawables[0] == ((RemoveContentPanel) source).messages.empty) {
                    selected = false;
                }
                break;

            case 1:
                // Kinds 1, 3 and 5 share a shape: the first state drawable is unwrapped as a
                // SizeBoundsWrapper holding a CellLayout, and the item is disabled when that cell
                // has no child.
                if (((CellLayout) ((SizeBoundsWrapper) ((RemoveContentPanel3) source).content.stateDrawables[0]).child).child == null) {
                    selected = false;
                }
                break;

            case 2:
                if (((String) source) == null) {
                    selected = false;
                }
                break;

            case 3:
                if (((CellLayout) ((SizeBoundsWrapper) ((RemoveContentPanel2) source).contentTable.stateDrawables[0]).child).child == null) {
                    selected = false;
                }
                break;

            case 4:
                if (((RemoveContentScreen) source).getCurrentIcon() == null) {
                    selected = false;
                }
                break;

            case 5:
                if (((CellLayout) ((SizeBoundsWrapper) ((RemoveContentPanel) source).view.stateDrawables[0]).child).child == null) {
                    selected = false;
                }
                break;

            default:
                // Handles every kind outside 0 to 5 and compares by reference against
                // labels.first.
                if (((RemoveContentDialog) source).content.stateDrawables[0] == ((RemoveContentDialog) source).labels.first) {
                    selected = false;
                }
                break;
        }

        return selected;
    }

    /**
     * Always kind 2: the item is enabled exactly when label is not null.
     */
    public NullCheckCondition(CharSequence header, char headerKey, String label) {
        super(header, headerKey);
        kind = 2;
        source = label;
    }

    /**
     * The header key passed to the superclass is null. kind picks which panel type the screen is
     * later cast to in isEnabled.
     */
    public NullCheckCondition(CoinsScreenBase screen, String name, byte kind) {
        super(name, null);
        this.kind = kind;
        source = screen;
    }
}
