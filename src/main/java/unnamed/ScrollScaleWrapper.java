package unnamed;

/**
 * A scroll pane around a scalable container: a primary drag scrolls it along the axes whose
 * scrolling is on and a pinch zooms it (GroupBase); the atlas viewer turns both scroll axes off so
 * that the sheet is only zoomed.
 */
public final class ScrollScaleWrapper extends GroupBase {
    public ScrollScaleWrapper(ScrollablePane pane, ScalableContainer container) {
        super(pane, container);
    }
}
