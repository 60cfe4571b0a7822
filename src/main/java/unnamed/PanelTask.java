package unnamed;

/**
 * A button action on a popup panel. Kind 5 is the Cancel button of the diplomacy message panel:
 * it closes the panel without sending anything.
 */
public final class PanelTask extends BaseAction {
    public final BaseWidget2 panel;
    public final byte kind;

    public PanelTask(BaseWidget2 panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                this.panel.close();
                return;
            default:
                ThrowHelper.throwWithPrefix(this.kind, "Kind not implemented: ");
        }
    }
}
