package unnamed;

/**
 * An edit dialog of the map editor (the node and music-cue editors): the dialog's apply action
 * (DialogSubmitAction) writes the entered values into the edit session and then dismisses it; a
 * failed apply leaves it open.
 */
public class EditDialog extends BundleDialog {
    public EditDialog(final String title) {
        super(title);
    }
}
