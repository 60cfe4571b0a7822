package unnamed;

/**
 * The listener of a debug checkbox on the settings page: a click copies the box's state into the
 * debug switch it stands for (kind 1: error reporting).
 */
public final class CheckboxHandler extends AppContext {
    public final PressableButton box;
    public final byte kind;

    public CheckboxHandler(PressableButton box, byte kind) {
        super();
        this.box = box;
        this.kind = kind;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            default:
                // Only the running application keeps the switch; nothing is saved.
                Debug.errorReporting = this.box.toggled;
                break;
        }
    }
}
