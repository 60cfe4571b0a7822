/*
 * Holds the drawing parts of a widget style, copied once from a BaseStyleSpec, and paints the
 * frame for the panel last handed to layout. layout should run before paint, because paint passes
 * the node field as it stands, null included, to BaseLayer2.paintSegment.
 */
package unnamed;

public abstract class BaseStyledWidget implements StateSource {
    public final AbstractEffect primaryStyle;
    public final AbstractEffect secondaryStyle;
    public final Drawable bounds;
    public final Insets2 font;
    public final BoxSize size;
    public final BoxSize iconFont;
    public final Drawable margin;
    public AbstractRenderPanel node;

    public BaseStyledWidget(BaseStyleSpec builder) {
        this.primaryStyle = builder.enabledEffect;
        this.secondaryStyle = builder.disabledEffect;
        this.bounds = builder.background;
        this.font = builder.padding;
        this.size = builder.actualSize;
        this.iconFont = builder.preferredSize;
        this.margin = builder.frame;
    }

    @Override
    public void paint(DrawSurface graphics_) {
        final AbstractRenderPanel widget = node;
        // The spec's frame, stored in margin, is what gets painted; the graphics argument must be
        // a NestedScreen or the cast fails.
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
