package unnamed;

/**
 * Owner of the editor dialogs that a campaign action opens: it leads a dialog back to that action
 * and through it to the workspace whose selection the dialog edits.
 */
public final class CampaignDialogCallback {
    public final CampaignActionTask editor;

    public CampaignDialogCallback(CampaignActionTask editor) {
        this.editor = editor;
    }
}
