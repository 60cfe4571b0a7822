/*
 * Runs a panel's closing action: it plays the stop sound and closes the panel, then tells the
 * owner to retrofit with the panel's selected effect (kind 0) or to cancel (any other kind).
 */
package unnamed;

public final class CloseAction extends BaseAction {

    public final Selectable2 owner;
    public final RepairUpgradePanel panel;
    public final byte kind;

    public CloseAction(RepairUpgradePanel panel, Selectable2 owner, byte kind) {
        super();
        this.kind = kind;
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                AppContext.play(Tags.STOP, null);
                panel.close();
                owner.onCancel();
                break;
            case 0:
                RepairUpgradePanel panel = this.panel;
                AppContext.play(Tags.STOP, null);
                panel.close();
                // The selection is read after close(), so the owner gets whatever the panel still
                // holds at that point.
                Effect selected = panel.selected;
                owner.onRetrofit(selected);
        }
    }
}
