package unnamed;

/**
 * The look of a scrollable pane that a theme provides: margin, size, position, whether it resizes,
 * and its background, handle, centre, corner button and arrow views; getSpec gives the key it is
 * registered under.
 */
public abstract class PaneStyle implements ActionSupplier {
    public final Insets2 margin;
    public final BoxSize size;
    public final Position position;
    public final boolean resize;
    public final Drawable background;
    public final Drawable handle;
    public final Drawable central;
    public final Drawable cornerButton;
    public final Drawable upArrow;
    public final Drawable downArrow;
    public final Drawable leftArrow;
    public final Drawable rightArrow;

    public PaneStyle(Insets2 margin, BoxSize size, Position position, boolean resize, Drawable background, Drawable handle, Drawable central, Drawable cornerButton, Drawable upArrow, Drawable downArrow, Drawable leftArrow, Drawable rightArrow) {
        this.margin = margin;
        this.size = size;
        this.position = position;
        this.resize = resize;
        this.background = background;
        this.handle = handle;
        this.central = central;
        this.cornerButton = cornerButton;
        this.upArrow = upArrow;
        this.downArrow = downArrow;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    public abstract ModeDispatcher2 getSpec();

    @Override
    public final ModeDispatcher2 get() {
        return getSpec();
    }
}
