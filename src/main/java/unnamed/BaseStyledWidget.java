package unnamed;

/**
 * Holds styling copied once from a StyleSpec; only node may change after construction.
 */
public abstract class BaseStyledWidget implements StateSource {
    public final AbstractEffect primaryStyle;
    public final AbstractEffect secondaryStyle;
    public final Drawable bounds;
    public final Insets2 font;
    public final BoxSize size;
    public final BoxSize iconFont;
    public final Drawable margin;
    public AbstractRenderPanel node;

    public BaseStyledWidget(StyleSpec builder) {
        this.primaryStyle = builder.primaryStyle;
        this.secondaryStyle = builder.secondaryStyle;
        this.bounds = builder.bounds;
        this.font = builder.font;
        this.size = builder.size;
        this.iconFont = builder.iconFont;
        this.margin = builder.margin;
    }

    @Override
    public void paint(DrawSurface graphics_) {
        final AbstractRenderPanel widget = node;
        final Drawable drawable = margin;
        BaseLayer2.paintSegment(
            ((NestedScreen) graphics_), widget, drawable);
    }

    /** The panel this style is the host of (CompositeWidget's constructor), or null. */
    @Override
    public void layout(TextLayout2 area) {
        node = (AbstractRenderPanel) area;
    }

    @Override
    public final AbstractEffect getPrimaryStyle() {
        return primaryStyle;
    }

    @Override
    public final AbstractEffect getSecondaryStyle() {
        return secondaryStyle;
    }
}
