package unnamed;

/**
 * Update/Cancel dialog for a campaign of the map editor, the campaign counterpart of
 * EditScenarioWindow. The first commit has no campaign fields or apply step for it: the editor
 * action builds it and stops there.
 */
public final class EditCampaignDialog extends UpdateDialogBase {
    public EditCampaignDialog(String title) {
        super(title);
    }
}
