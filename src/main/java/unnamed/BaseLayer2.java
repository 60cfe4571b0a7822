package unnamed;

public abstract class BaseLayer2 implements ScreenContext {

    public final Drawable alignment;
    public final BoxSize leftMargin;
    public final BoxSize rightMargin;
    public final Insets2 layout;
    public final AbstractEffect headerBounds;
    public final AbstractEffect footerBounds;
    public CompositeWidget owner;

    public BaseLayer2(LayerConfig config) {
        this.headerBounds = config.headerBounds;
        this.footerBounds = config.footerBounds;
        this.alignment = config.alignment;
        this.layout = config.layout;
        this.leftMargin = config.leftMargin;
        this.rightMargin = config.rightMargin;
    }

    /**
     * A layer made from a theme's style of the other kind (BaseConfig, as the menu style
     * StyledTextRenderer is): its one effect serves both the hide and the show effect, its
     * background is the layer's drawable, its insets the layout, and its minimum and full size the
     * least and greatest size.
     */
    public BaseLayer2(BaseConfig config) {
        this.headerBounds = config.effect;
        this.footerBounds = config.effect;
        this.alignment = config.pool;
        this.layout = config.insets;
        this.leftMargin = config.minSize;
        this.rightMargin = config.size;
    }

    /**
     * Returns TRUE when another panel follows the given one in the tree, null when the
     * given one was reached without a follower, FALSE when it was not found.
     */
    public static Boolean findActive(CompositeWidget root, AbstractRenderPanel click, boolean activeDetach) {
        // found stays true once click has been passed, so the next AbstractRenderPanel met at any
        // depth after it gives TRUE.
        boolean found = activeDetach;
        int idx = 0;
        while (idx < root.children.size) {
            ModalPanel child = (ModalPanel) root.children.get(idx);
            if (child instanceof AbstractRenderPanel) {
                if (child == click) {
                    found = true;
                } else if (found) {
                    return Boolean.TRUE;
                }
                Boolean nested = findActive((CompositeWidget) child, click, found);
                // A null from a subtree means click was found there without a follower, so the
                // search carries on in this level.
                if (nested == null) {
                    found = true;
                } else if (nested.booleanValue()) {
                    return Boolean.TRUE;
                }
            }
            ++idx;
        }
        if (found) {
            return null;
        }
        return Boolean.FALSE;
    }

    public static void paintSegment(NestedScreen target, AbstractRenderPanel panel, Drawable background) {
        // Panels that have a following panel draw no background segment.
        Boolean truthy = findActive(panel.getRoot(), panel, false);
        if (truthy == Boolean.TRUE) {
            return;
        }
        int inX = panel.originX;
        int inY = panel.originY;
        long inTime = target.lastTick;
        int maxX = background instanceof TiledDecorator ? ((TiledDecorator) background).source.getWidth() : background.getWidth();
        boolean scrolled = maxX > 0;
        if (scrolled) {
            // Scrolls the tiled background one pixel every 50 ticks, wrapping at the tile width.
            // Drawing starts at -maxX so the strip uncovered by the shift is filled. Example: tick
            // 1000 and width 64 give an offset of 20.
            target.translate(target.lastTick / 50L % maxX, 0f);
        }
        background.drawTiled(target, -maxX, 0, maxX + inX, inY, inTime);
        if (scrolled) {
            target.pause();
        }
    }

    /**
     * Draws the label's text in the given style over the label's box, with the default font of the
     * theme the label was made with (a sink stage's paint: its bound label in its label style).
     */
    public static void drawLabel(DrawCanvas canvas, TextLabel label, TextStyle style) {
        TextMeasurer font = label.getBoundState().theme.getDefaultFont();
        font.drawText(canvas, label.getText(), style, 0, 0, label.width, label.height, FitMode.POPULAR, FitMode.CENTRED);
    }

    @Override
    public void paint(DrawSurface canvas) {
    }

    @Override
    public AbstractEffect getHeaderBounds() {
        return headerBounds;
    }

    @Override
    public AbstractEffect getFooterBounds() {
        return footerBounds;
    }

    // ScreenContext's names for the two effects above.

    @Override
    public AbstractEffect getPrimaryStyle() {
        return getHeaderBounds();
    }

    @Override
    public AbstractEffect getSecondaryStyle() {
        return getFooterBounds();
    }

    /**
     * The panel this layer is the host of (CompositeWidget's constructor), or null; layers take
     * it as layout(UiHost) or bind.
     */
    @Override
    public void layout(TextLayout2 area) {
        this.layout((UiHost) area);
    }

    public void layout(UiHost host) {
        this.bind(host);
    }

    public void bind(UiHost host) {
        this.owner = (CompositeWidget) host;
    }
}
