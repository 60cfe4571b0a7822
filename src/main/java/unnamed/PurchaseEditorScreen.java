package unnamed;

/**
 * The editor of a shop item (PopupScreen.showStore, popup kind 6): the purchase form
 * (PurchaseFormPanel) in a page, scrolled in a dialog with an Apply button whose presses go to
 * CommandHandler kind 6, which reads it as NamedEntityScreen. It is the twin of
 * ProductEditorPanel; its page and dialog are NamedEntityScreen's editor and dialog.
 */
public final class PurchaseEditorScreen extends NamedEntityScreen {

    /** The key that the editor is built and cached under. */
    public static final Defaults2 KEY = new Defaults2((byte) 25);

    public PurchaseEditorScreen(Context4 context) {
        super(context, (byte) 9);

        final BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(4);

        final PurchaseFormPanel panel;
        // The page wraps the purchase form taken from the context; the form reports its changes
        // back to the page (TaggedTask kind 22), and the page to this editor.
        editor = new SettingsPage((panel = (PurchaseFormPanel) context.getCachedFont(PurchaseFormPanel.DEFAULTS)));
        panel.formState = new TaggedTask(editor, (byte) 22);
        editor.callback = new TaggedTask(this, (byte) 28);
        container.addChild(editor, true);

        dialog = new Dialog(UiUtils.createStack(AppContext.skin, AppContext.skin));
        dialog.title = LogSettings.logger.translate("PurchaseEditor[i18n]: Purchase Editor");
        dialog.setContent(UiFactory.createAlignedBox(490, 600, 10, new ScrollBar((Layout) GameUtils2.createScrollStyle(AppContext.skin, AppContext.skin), (Content) container)));

        dialog.setTexts(new CharSequence[]{
                LogSettings.logger.translate("Apply[i18n]: Apply")
        });
        dialog.listener = new CommandHandler(this, (byte) 6);
        window = dialog;
    }

    @Override
    public void layoutContent(UiHost host, int width, int height) {
        // Each layout pass only asks the host to show the dialog, and the size arguments are not
        // used.
        host.show(dialog);
    }
}
