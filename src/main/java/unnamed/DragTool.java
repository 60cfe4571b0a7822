package unnamed;

/**
 * The tool used for dragging the tail points of balloons.
 */
public final class DragTool extends FormattedMessage {
    /**
     * The index of the balloon being edited.
     */
    public final int layerId;

    /**
     * The index of the tail being edited.
     */
    public final int index;

    /**
     * The horizontal offset for the first point of the tail.
     */
    public int dx;

    /**
     * The vertical offset for the first point of the tail.
     */
    public int dy;

    /**
     * The horizontal offset for the second point of the tail.
     */
    public int endDx;

    /**
     * The vertical offset for the second point of the tail.
     */
    public int endDy;

    /**
     * Constructs a new DragTool for editing a specific tail of a balloon.
     *
     * @param root       the group containing the balloon
     * @param balloon    the balloon being edited
     * @param pointIndex the index of the tail being edited
     */
    public DragTool(SceneGroup root, BalloonPopup balloon, int pointIndex) {
        super("Drag[i18n]: Drag");
        // Stores the balloon's index in the group, not the balloon itself, so later edits look it
        // up again and depend on the child order staying the same.
        this.layerId = root.indexOfChild(balloon);
        this.index = pointIndex;
        this.dx = this.dy = this.endDx = this.endDy = 0;
    }

    /**
     * Resizes the list of tails in a balloon to match the specified size.
     *
     * @param balloon the balloon entity
     * @param count   the new number of tails
     */
    public static void resizePoints(BalloonPopup balloon, int count) {
        // A balloon without a tail style keeps no tails, whatever count is asked for.
        if (balloon.tailStyle != null) {
            while (balloon.tails.size > count) {
                // Tails are removed from the end, so the first count tails are kept.
                balloon.tails.removeAt(balloon.tails.size - 1);
                balloon.clearCache();
            }
            while (balloon.tails.size < count) {
                // Each new tail is placed below the balloon, shifted right by its index
                final Point2i near = Point2i.of(balloon.layout.origin.x + balloon.tails.size * 20 + balloon.layout.size.width / 2, balloon.layout.origin.y + balloon.layout.size.height + 20);
                final Point2i far = Point2i.of(balloon.layout.origin.x + balloon.tails.size * 20 + balloon.layout.size.width / 2, balloon.layout.origin.y + balloon.layout.size.height + 50);
                final Range3 tail = new Range3();
                // First holds the far point and second the near point, which is the order
                // applyOffsets shifts them in.
                tail.first = far;
                tail.second = near;
                balloon.tails.add(tail);
                balloon.clearCache();
            }
        } else {
            balloon.tails.clear();
            balloon.clearCache();
        }
    }

    @Override
    public final void apply(CanvasDocument document, Consumer2 handle) {
        final BalloonPopup balloon = this.applyOffsets(document, this.dx, this.dy, this.endDx, this.endDy);
        // The handle is optional; the offsets are applied even when it is null.
        if (handle != null) handle.setTool(balloon);
    }

    /**
     * Applies position offsets to the balloon's tail points.
     *
     * @param document   the document containing the balloon
     * @param offsetX    the horizontal offset for the first point
     * @param offsetY    the vertical offset for the first point
     * @param endOffsetX the horizontal offset for the second point
     * @param endOffsetY the vertical offset for the second point
     */
    public final BalloonPopup applyOffsets(CanvasDocument document, int offsetX, int offsetY, int endOffsetX, int endOffsetY) {
        final BalloonPopup balloon = document.comicSource.getChild(this.layerId);
        final Range3 current = balloon.getTail(this.index);
        final Point2i first = Point2i.of(current.first.x + offsetX, current.first.y + offsetY);
        final Point2i second = Point2i.of(current.second.x + endOffsetX, current.second.y + endOffsetY);
        final Range3 tail = new Range3();
        tail.first = first;
        tail.second = second;
        // A new tail replaces the old one rather than changing it in place, and the cache is
        // cleared so the balloon redraws.
        balloon.tails.set(this.index, tail);
        balloon.clearCache();
        return balloon;
    }
}
