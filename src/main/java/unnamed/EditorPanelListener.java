package unnamed;

/**
 * The setup button of the map editor panel (kind 0): opens the scenario setup dialog, the same one
 * that the setup panel of the editor state opens.
 */
public final class EditorPanelListener extends BaseAction {
    public final MapEditorPanel panel;

    public EditorPanelListener(MapEditorPanel panel, byte kind) {
        super();
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void openDialog() {
        new SetupDialogAction(((MapStateEditor) this.panel.delegate).toolbar, (byte) 0).openDialog();
    }
}
