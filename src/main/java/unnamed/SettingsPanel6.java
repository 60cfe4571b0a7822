/*
 * Builds a settings screen whose content is a ModeLayoutView holding a padded horizontal row with
 * a spacer and a SettingsPage label, plus a SplitLayout frame sized from the builder's host
 * texture; getContent hands out the editor view.
 */
package unnamed;

public final class SettingsPanel6 extends GameHolder {

    public static final ElementFactory5 DEFAULT_KIND = new ElementFactory5((byte) 5);
    public boolean dirty = false;
    public boolean visible = true;
    public final SplitLayout frame;
    public final ModeLayoutView editor;
    public final SettingsPage label;

    public SettingsPanel6(Context4 context, GridLayoutBuilder builder) {
        super(context);
        Texture host = builder.host;
        // The host must be a RefCountedBitmap, since its width and height are read through that
        // cast.
        int width = ((RefCountedBitmap) host).width;
        int height = ((RefCountedBitmap) host).height;
        this.frame = new SplitLayout(host, 0, 49, 68, width, 0, height, false, (byte) 0);
        BoxLayoutPanel row = UiFactory.createHorizontalBoxSpaced(8);
        ChildWidget resources = AppContext.instance.panelStyle();
        this.editor = new ModeLayoutView(this, resources, (byte) 1);
        int hostHeight = ((RefCountedBitmap) builder.host).height;
        // Only a changed height triggers requestLayout, so a host already matching fixedHeight
        // costs no extra layout pass.
        if (hostHeight != this.editor.fixedHeight) {
            this.editor.fixedHeight = hostHeight;
            this.editor.requestLayout();
        }

        this.editor.setContent(UiFactory.createPaddingBox(UiFactory.createPaddedBox(row, 55, 20, 7, 0), 128, 46));
        TextMeasurer font = AppContext.instance.getFont();
        // The spacer goes in before the label, so the label comes after it in the row.
        row.addChild(UiFactory.createEmptySpacer(), true);
        Object defaultValue = OverlayPanel.TYPE;
        Context4 itemContext = MarkupText.dictionary;
        OverlayPanel item = new OverlayPanel(itemContext, font, -13172992);
        PlayMappingStore store = (PlayMappingStore) ClientState.session.networkService;
        DownloadQueue queue;
        // With no PlayMappingStore in the session, queue stays null and both the page's callback
        // and the item's mode are set to null.
        if (store != null) {
            queue = store.serializer;
        } else {
            queue = null;
        }

        SettingsPage page = new SettingsPage(item);
        page.callback = queue;
        item.mode = queue;
        item.zoom = Integer.MIN_VALUE;
        this.label = page;
        row.addChild(this.label, false);
    }

    @Override
    public final Content getContent() {
        return this.editor;
    }
}
