package unnamed;

/**
 * One of the two purchase-update receivers of a PairedToggleController; the flag tells the primary
 * receiver from the secondary one.
 */
public final class ToggleControl {
    public final PairedToggleController controller;
    public final boolean primary;

    public ToggleControl(PairedToggleController controller, boolean primary) {
        this.controller = controller;
        this.primary = primary;
    }
}
