package unnamed;

/**
 * Update/Cancel dialog for a campaign of the map editor, the campaign counterpart of
 * EditScenarioWindow. The first commit has no campaign fields or apply step for it: the editor
 * action shows it empty.
 */
public final class EditCampaignDialog extends UpdateDialogBase {
    public EditCampaignDialog(String title) {
        super(title);
    }

    /** With no campaign fields there is nothing to apply: Update closes it, as Cancel does. */
    @Override
    public void onConfirm() {
        close();
    }
}
