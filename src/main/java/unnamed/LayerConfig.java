package unnamed;

/**
 * The common part of a layer's style that a theme provides (BaseLayer2 reads it): the effects that
 * its content shows and hides with, its background, padding and least and greatest size; getMode
 * gives the key it is registered under.
 */
public abstract class LayerConfig implements ActionSupplier {
    public final AbstractEffect headerBounds;
    public final AbstractEffect footerBounds;
    public final Drawable alignment;
    public final Insets2 layout;
    public final BoxSize leftMargin;
    public final BoxSize rightMargin;

    public LayerConfig(AbstractEffect headerBounds, AbstractEffect footerBounds, Drawable alignment, Insets2 layout, BoxSize leftMargin, BoxSize rightMargin) {
        this.headerBounds = headerBounds;
        this.footerBounds = footerBounds;
        this.alignment = alignment;
        this.layout = layout;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public abstract ModeDispatcher2 getMode();

    @Override
    public final ModeDispatcher2 get() {
        return getMode();
    }
}
