package unnamed;

/**
 * A view that shows an overlay over its content; ActionTask5.hideOverlay releases the overlay that
 * it holds (an Overlay), if any.
 */
public class OverlayHost {
    public Object overlay;
}
