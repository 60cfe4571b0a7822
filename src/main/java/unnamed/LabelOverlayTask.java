/*
 * Builds a popup list with one entry for each distinct layer frame in the model. Each entry shows
 * a preview bounded to 50 by 50 pixels and a "name [WxH]" label. The kept layers are collected in
 * frames in the same order as the list entries. frames is then handed, together with this task, to
 * SelectionListener3, so list index i corresponds to frames element i. The list is added to the
 * app next to the bounds component.
 */
package unnamed;

/**
 * A task that shows a popup list of the document's layers, one entry per distinct frame.
 */
public final class LabelOverlayTask extends BaseAction {
    public final LabelHost host;

    /**
     * The document containing the layers to list.
     */
    public final LayerManager model;

    public final Object[] args;

    public final LabelOptions options;

    /**
     * The component next to which the popup is placed.
     */
    public final DynamicStateButton bounds;
    public final TextBuffer listener;
    public final boolean enabled;
    public LabelOverlayTask(LabelHost host, LayerManager model, Object[] args, LabelOptions options, boolean enabled, TextBuffer listener, DynamicStateButton bounds) {
        this.host = host;
        this.model = model;
        this.args = args;
        this.options = options;
        this.enabled = enabled;
        this.listener = listener;
        this.bounds = bounds;
    }
    @Override
    public final void run() {
        final ThemeFactory theme = AppContext.defaultTheme;
        final StyledTextConfig style = new StyledTextConfig(theme);
        final ExpandableListView list = new ExpandableListView(style, 16);
        final LayerManager model = this.model;
        final ObjectList<InnerRecord> frames = new ObjectList<>(model.layers.size, 0);
        for (int i = 0; i < model.layers.size; ++i) {
            final InnerRecord layer = model.getLayer(i);

            // Skip layers whose frame equals the frame of an earlier layer
            boolean duplicate = false;
            // Each layer is compared by origin and frame size against every earlier layer, so the
            // first layer with a given frame is the one kept. Null earlier layers are passed over.
            for (int j = 0; j < i; ++j) {
                final InnerRecord other = model.getLayer(j);
                if (other != null && layer.originX == other.originX && layer.originY == other.originY && layer.frameWidth == other.frameWidth && layer.frameHeight == other.frameHeight) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) continue;

            // The preview crop is centred on the peak. With peakX 100 and frameWidth 80, x is 100
            // - 50/2 = 75 and width is min(50, 80-75) = 5.
            final int x = layer.peakX - Math.min((short) 50, layer.frameWidth) / 2;
            final int y = layer.peakY - Math.min((short) 50, layer.frameHeight) / 2;
            final int width = Math.min(50, layer.frameWidth - x);
            final int height = Math.min(50, layer.frameHeight - y);
            String name = layer.name;
            // A layer without a name gets the translated fallback text.
            if (name == null) name = LogSettings.logger.translate("unnamed[i18n]: unnamed");
            // This produces labels such as "Sky [640x480]", from the name, frame width and frame
            // height.
            final String label = UiUtils.appendIntAndString(Formatter.start(name, " [").append(layer.frameWidth).append("x"), layer.frameHeight, "]");
            final ImageDrawable image = layer.getBounds();
            final CellLayout picture = GameUtils.centerWrap(new FixedSizeCell(x, y, width, height, image));
            final CompositeAction sprite = GameUtils.createSpriteList(CheckerboardRenderer.INSTANCE, picture);
            // The preview is drawn over a checkerboard, bounded to 50 by 50 and wrapped with
            // margins -8, 8, 5 and 5.
            list.addItem(label, new MarginWrapper(new SizeBoundsWrapper(50, 50, sprite), -8, 8, 5, 5), null);
            frames.add(layer);
        }
        list.model = new SelectionListener3(this, frames);
        final CompositeWidget app = AppHelpers.app;
        final ViewComponent bounds = this.bounds;
        // The popup is placed 3 pixels right of and 6 pixels below the absolute position of
        // bounds.
        app.addChildAt(list, bounds.getAbsoluteX() + 3, bounds.getAbsoluteY() + 6);
    }
}
