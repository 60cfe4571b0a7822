/*
 * Builds a product editor dialog. A settings form over the context's ItemEditForm sits in a spaced
 * vertical box inside a scroll bar, under a translated title with one Apply button. The form, its
 * item panel and the button each report through task or handler objects tagged with kinds. Laying
 * out only shows the finished dialog on the host.
 */
package unnamed;

public final class ProductEditorPanel extends BaseAction {

    public static final Defaults2 PRODUCT_TYPE = new Defaults2((byte) 27);

    public final SettingsPage productForm;
    public EditorView editorView;
    public TaggedTask productList;
    public final Dialog dialogPanel;
    /** The step that the editor's result goes back to (its payload is the popup that opened the editor). */
    public ActionTask5 pendingAction;
    /** The cash model of the product that is edited, which stores the changes. */
    public CashModel service;

    public ProductEditorPanel(Context4 context) {
        super(context, (byte) 9);

        final BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(4);

        final ItemEditForm panel;
        // The form wraps the ItemEditForm taken from the context. That panel's listener is a
        // kind-26 task aimed back at the form.
        productForm = new SettingsPage((panel = (ItemEditForm) context.get(ItemEditForm.KEY)));
        panel.listener = new TaggedTask(productForm, (byte) 26);
        productForm.setLicense(null);
        // The form's results come back to this panel through a kind-28 task.
        productForm.callback = new TaggedTask(this, (byte) 28);
        container.addChild(productForm, true);

        dialogPanel = new Dialog(UiUtils.createStack(AppContext.skin, AppContext.skin));
        dialogPanel.title = LogSettings.logger.translate("ProductEditor[i18n]: Product Editor");
        dialogPanel.setContent(UiFactory.createAlignedBox(490, 600, 10, new ScrollBar((Layout) GameUtils2.createScrollStyle(AppContext.skin, AppContext.skin), (Content) container)));

        dialogPanel.setTexts(new CharSequence[]{
                LogSettings.logger.translate("Apply[i18n]: Apply")
        });
        // Presses of the Apply button go to a kind-7 CommandHandler on this panel.
        dialogPanel.listener = new CommandHandler(this, (byte) 7);
    }

    @Override
    public void layoutContent(UiHost host, int width, int height) {
        // The dialog is shown whatever width and height are passed.
        host.show(dialogPanel);
    }
}
