package unnamed;

/**
 * The editor of a shop item (PopupScreen.showStore, popup kind 6): the purchase form
 * (PurchaseFormPanel) in a page, scrolled in a dialog with an Apply button whose presses go to
 * CommandHandler kind 6. It is the twin of ProductEditorPanel; the fields carry the names that
 * showStore sets and reads them by.
 */
public final class PurchaseEditorScreen extends BaseAction {

    /** The key that the editor is built and cached under. */
    public static final Defaults2 y = new Defaults2((byte) 25);

    /** The page around the purchase form; showStore binds the item to it. */
    public final SettingsPage d;

    /** The dialog that holds the page; its button 0 (Apply) starts disabled. */
    public final Dialog c;

    /** The dialog under the names that the apply and delete completions read it by. */
    public final Dialog dialog, window;

    /** The step that the editor's result goes back to (its payload is the popup that opened it). */
    public ActionTask5 x;

    /** The cash model of the item that is edited, which stores the changes. */
    public CashModel w;

    public PurchaseEditorScreen(Context4 context) {
        super(context, (byte) 9);

        final BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(4);

        final PurchaseFormPanel panel;
        // The page wraps the purchase form taken from the context; the form reports its changes
        // back to the page (TaggedTask kind 22), and the page to this editor.
        d = new SettingsPage((panel = (PurchaseFormPanel) context.getCachedFont(PurchaseFormPanel.DEFAULTS)));
        panel.formState = new TaggedTask(d, (byte) 22);
        d.callback = new TaggedTask(this, (byte) 28);
        container.addChild(d, true);

        c = new Dialog(UiUtils.createStack(AppContext.skin, AppContext.skin));
        c.title = LogSettings.logger.translate("PurchaseEditor[i18n]: Purchase Editor");
        c.setContent(UiFactory.createAlignedBox(490, 600, 10, new ScrollBar((Layout) GameUtils2.createScrollStyle(AppContext.skin, AppContext.skin), (Content) container)));

        c.setTexts(new CharSequence[]{
                LogSettings.logger.translate("Apply[i18n]: Apply")
        });
        c.listener = new CommandHandler(this, (byte) 6);
        dialog = c;
        window = c;
    }

    @Override
    public void layoutContent(UiHost host, int width, int height) {
        // Each layout pass only asks the host to show the dialog, and the size arguments are not
        // used.
        host.show(c);
    }
}
