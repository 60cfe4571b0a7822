package unnamed;

/**
 * The name that the offer editor's Apply handler and its replies (CommandHandler kind 6,
 * ResultDispatcher kinds 11, TaskCallback10 kind 13) use for PurchaseEditorScreen, which extends
 * it; it stands between PurchaseEditorScreen and BaseAction and holds the fields they read.
 */
public abstract class NamedEntityScreen extends BaseAction {

    /** The page with the offer form, whose edited entry Apply saves. */
    public SettingsPage editor;

    /** The dialog with the Apply button, under the names that Apply and its replies read it by. */
    public Dialog dialog, window;

    /** The step that the editor's result goes back to (its payload is the popup that opened it). */
    public ActionTask5 pendingAction;

    /** The cash model of the offer that is edited, which stores the changes. */
    public CashModel service;

    protected NamedEntityScreen(final Object context, final byte kind) {
        super(context, kind);
    }
}
