/*
 * Opens a dialog that shows a sprite sheet's bitmap over a checkerboard in a scaling, scrolling
 * pane. When padded is set, it draws on a converted bitmap instead: every pixel with any alpha is
 * made fully opaque, and each frame gets a one-pixel outline. When source is set, source and
 * compact replace sheet and padded on each onProcess.
 */
package unnamed;

public final class TextureAtlasTask extends CoinsScreenBase {
    public static final ComponentFactory2 SERIALIZER = new ComponentFactory2((byte) 25);
    public CanvasDocument sheet;
    public boolean padded;
    /** The screen's key under the name that its opener (ScreenCommand.openPanel) asks for it by. */
    public static final ComponentFactory2 FACTORY = SERIALIZER;
    /**
     * The document and the enhanced (outlined) choice as the editor's menu opens the sheet with
     * them ("Texture Atlas with Enhancement" sets compact): taken as sheet and padded when drawn.
     */
    public CanvasDocument source;
    public boolean compact;

    public TextureAtlasTask(Object source, byte kind) {
        super(source, kind);
    }

    @Override
    public final void onProcess(TextLayout2 textLayout2, int x, int y) {
        // source takes precedence; when it is null, sheet must already be set.
        if (this.source != null) {
            this.sheet = this.source;
            this.padded = this.compact;
        }
        Context4 context4 = (Context4) this.context;
        BitmapBase bitmapBase = (BitmapBase) this.sheet.movieSource.source;
        if (this.padded) {
            SurfaceFactory surfaceFactory = BitmapBase.converter;
            BitmapBase outlined = (BitmapBase) surfaceFactory.convert(bitmapBase);
            int width = outlined.getWidth();
            int height = outlined.getHeight();
            // make every non-transparent pixel fully opaque
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    // Alpha times 255, clamped to 255: alpha 0 stays 0 and any alpha of 1 or more
                    // becomes 255; for example, 3 × 255 = 765 clamps to 255.
                    outlined.setAlpha(column, (byte) MathUtils.clamp((outlined.getAlpha(column, row) & 0xff) * 255, 0, 255), row);
                }
            }
            // draw a rectangle around each frame, including its border
            for (int index = 0; index < this.sheet.movieSource.frames.size; index++) {
                TintedSprite frame = this.sheet.movieSource.getFrame(index);
                // The frame's rectangle (tintR, tintG, tintB, tintA) grows by the border on every
                // side: x 10, width 20 and border 2 give left 8, width 24 and right 32.
                int border = frame.hasFlag();
                int left = frame.tintR - border;
                int top = frame.tintG - border;
                int frameWidth = frame.tintB + border + border;
                int frameHeight = frame.tintA + border + border;
                // A negative size means the rectangle runs back from its anchor; it is made
                // positive and the edge moves back by it, so left 8 with width -24 becomes left
                // -16 with width 24.
                if (frameWidth < 0) {
                    frameWidth = -frameWidth;
                    left -= frameWidth;
                }
                if (frameHeight < 0) {
                    frameHeight = -frameHeight;
                    top -= frameHeight;
                }
                int right = left + frameWidth;
                int bottom = top + frameHeight;
                // The top edge is always drawn, the bottom edge only from height 2, and the sides
                // only at width 2 or more and height 3 or more, so thin rectangles don't redraw
                // the same pixels.
                outlined.drawLine(left, top, right - 1, top);
                if (frameHeight >= 2) {
                    outlined.drawLine(left, bottom - 1, right - 1, bottom - 1);
                    if (frameWidth >= 2 && frameHeight >= 3) {
                        outlined.drawLine(left, top + 1, left, bottom - 2);
                        outlined.drawLine(right - 1, top + 1, right - 1, bottom - 2);
                    }
                }
            }
            bitmapBase = outlined;
        }
        RendererContent rendererContent = new RendererContent(CheckerboardRenderer.INSTANCE);
        SharedTextLayout sharedTextLayout = new SharedTextLayout();
        sharedTextLayout.handle = null;
        sharedTextLayout.refCount = 0;
        if (bitmapBase != sharedTextLayout.layout) {
            sharedTextLayout.layout = bitmapBase;
        }
        FilterMode filterMode = FilterMode.PIXELY;
        if (filterMode != sharedTextLayout.key) {
            sharedTextLayout.key = filterMode;
        }
        SelectionPanel3 layers = new SelectionPanel3(new Content[]{rendererContent, new RendererContent(sharedTextLayout)});
        ScrollablePane pane = AppContext.theme.createPane();
        AppContext.theme.lookup(ScaleHelper.STYLE_KEY);
        ScalableContainer scalableContainer = new ScalableContainer(new ViewContext(), layers, 0.1f, 8.0f);
        ScrollScaleWrapper scrollScaleWrapper = new ScrollScaleWrapper(pane, scalableContainer);
        scrollScaleWrapper.horizontalScroll = false;
        scrollScaleWrapper.verticalScroll = false;
        OptionPanel optionPanel = new OptionPanel(AppContext.theme.createChild(), null, null, null);
        optionPanel.title = LogSettings.logger.localize("TextureAtlas[i18n]: Texture Atlas");
        // The width is the app width less 40, but at most the bitmap width clamped to 200..1000;
        // for example, app 1280 and bitmap 150 give min(1240, 200) = 200.
        int boxWidth = AppHelpers.app.width - 40;
        int clampedWidth = MathUtils.clamp(bitmapBase.getWidth(), 200, 1000);
        if (boxWidth > clampedWidth) {
            boxWidth = clampedWidth;
        }
        // The height is the bitmap height raised to at least 520, then capped at the app height
        // less 110; for example, bitmap 300 and app 720 give min(520, 610) = 520.
        int maxHeight = AppHelpers.app.height - 110;
        int boxHeight = bitmapBase.getHeight();
        if (520 >= boxHeight) {
            boxHeight = 520;
        }
        optionPanel.setContent(AppHelpers.createAlignedBox(boxWidth, maxHeight > boxHeight ? boxHeight : maxHeight, 10, scrollScaleWrapper));
        textLayout2.add(optionPanel);
    }
}
