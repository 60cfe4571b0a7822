/*
 * Refreshes a NationManagePanel for a new model. A null model resets the title label to the
 * panel's title text, and in every case the settlement list rebuilds its rows and updates its
 * enabled state.
 */
package unnamed;

public final class ModelUpdater {
    public final NationManagePanel editor;

    public ModelUpdater(NationManagePanel editor) {
        this.editor = editor;
    }

    public final void setModel(Effect model) {
        var panel = this.editor;
        if (model == null) {
            panel.titleLabel.label.setText(panel.titleText);
        }

        panel.settlementList.rebuildPieceRows();
        panel.settlementList.updateEnabledState(model);
    }
}
