package unnamed;

/**
 * The avatar maker's view: a list of the avatar styles above the colour editor of the chosen
 * style. Its page (SettingsPage.setAddons) merges the avatar parts by group and style into
 * styleIndex, one entry per style in the order of the list, and fills the list; choosing a list
 * entry shows that style's assembly in the preview and tells the page's back-link (controller).
 */
public final class AvatarEditor extends PartsModel implements CloseListener {
    public static final AvatarEditorType TYPE = new AvatarEditorType();

    /** The back-link to the page that edits this view; null until the page is set up. */
    public DispatchTask4 controller;
    /** The merged assembly of each style, keyed by PartKey; entry i is list item i. */
    public final LanguageCodeMap styleIndex = new LanguageCodeMap();
    public final Dropdown styleList;
    public final PreviewView preview;
    public final BoxLayoutPanel panel;

    public AvatarEditor(Context4 context) {
        super(context, (byte) 9);
        this.styleList = new Dropdown(ActionHandler.INSTANCE.createWidget(), 16);
        this.styleList.listener = this;
        this.preview = new PreviewView((ColorPaletteEditor) context.getCachedFont(ColorPaletteEditor.TYPE));
        this.panel = AppHelpers.createVerticalBoxSpaced(4);
        this.panel.addChild(this.styleList, false);
        this.panel.addChild(this.preview, true);
    }

    /** A style was chosen in the list: its assembly is shown, no choice clears the preview. */
    @Override
    public final void onClose() {
        int index = this.styleList.selectedIndex;
        Assembly selected = index >= 0 && index < this.styleIndex.keys.size ? (Assembly) this.styleIndex.valueAt(index) : null;
        this.preview.setPart(selected);
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    public final Content getContent() {
        return this.panel;
    }
}
