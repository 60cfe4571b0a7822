package unnamed;

/**
 * Owner of the editor dialogs that a campaign action opens: it leads a dialog back to that action
 * and through it to the workspace whose selection the dialog edits. The scenario dialog
 * (EditScenarioWindow) applies its values itself; the template editor (EditTemplateDialog)
 * submits its header here.
 */
public final class CampaignDialogCallback implements MoveListener {
    public final CampaignActionTask editor;

    public CampaignDialogCallback(CampaignActionTask editor) {
        this.editor = editor;
    }

    /**
     * The map takes over the submitted template header, and the edited selection is shown anew,
     * as the scenario dialog does after its confirm.
     */
    @Override
    public final void submit(NetworkComponentsProvider template) {
        Workspace workspace = this.editor.screen;
        workspace.applyTemplate(template);
        workspace.getCurrentSelection().refresh();
    }
}
