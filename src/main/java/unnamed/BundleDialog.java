package unnamed;

/**
 * A titled tool window whose content its opener sets (the scenario and player setup dialogs), and
 * the base of the edit dialogs whose apply actions close it when they succeed.
 */
public class BundleDialog extends NamedTool {
    public BundleDialog(final String title) {
        super(title);
    }
}
