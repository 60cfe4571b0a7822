package unnamed;

/**
 * A panel over an overlay that shows one bound item (the Layoutable given to bind). The base only
 * keeps the overlay and the bound target; subclasses (ObjectSlotScreen) draw their own decoration
 * first and then call draw here, which adds nothing of its own.
 */
public abstract class ViewportPanel {
    /** The overlay this panel sits on. */
    public final CursorOverlay overlay;
    /** The item bound last, or null before the first bind. */
    public Object target;

    protected ViewportPanel(CursorOverlay overlay) {
        this.overlay = overlay;
    }

    /** Binds the item to show; subclasses that need its concrete type override this. */
    public void bind(Layoutable layoutable) {
        this.target = layoutable;
    }

    /** Draws the panel on the surface; the base has nothing to draw. */
    public void draw(DrawSurface surface) {
    }
}
