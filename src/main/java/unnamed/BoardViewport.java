/*
 * Keeps a zoomable viewport in step with the owner's board model. Each update applies the board's
 * zoom, performs any pending scroll request, then writes the visible area back in board units.
 * Scale changes made on the container are copied into the board's zoom.
 */
package unnamed;

public final class BoardViewport extends ScalableContainer {
    public final MapScreen3 owner;
    public BoardViewport(MapScreen3 owner, PlayerSetupScreen screen) {
        super(screen, 0.05F, 16.0F);
        this.owner = owner;
    }

    @Override
    public final void updateState(Canvas event) {
        MapScreen3 s = owner;
        OffsetLayer c = s.canvas;
        zoomTo(s.board.zoom);
        // A negative x means no scroll is pending, and resetting both to -1 makes the scroll run
        // once; target (100, 40) at zoom 2 scrolls the content to (-200, -80).
        if (s.board.scrollTarget.x >= 0) {
            c.scrollTo(-MathUtil.round(s.board.scrollTarget.x * s.board.zoom), -MathUtil.round(s.board.scrollTarget.y * s.board.zoom), true, true);
            s.board.scrollTarget.x = -1;
            s.board.scrollTarget.y = -1;
        }
        if (c.content != null) {
            // Dividing the pixel offset and size by zoom gives board units; content x = -300 at
            // zoom 1.5 yields x1 = 200. lastHit is cleared every time the area is rewritten.
            int x1 = -MathUtil.round(c.content.getX() / s.board.zoom);
            int y1 = -MathUtil.round(c.content.getY() / s.board.zoom);
            int w = MathUtil.round(c.width / s.board.zoom);
            int h = MathUtil.round(c.height / s.board.zoom);

            s.board.visibleArea.origin.x = x1;
            s.board.visibleArea.origin.y = y1;
            s.board.visibleArea.size.width = w;
            s.board.visibleArea.size.height = h;
            s.board.visibleArea.lastHit = null;
        }
        super.updateState(event);
    }

    @Override
    public final void drawHighlight(DrawSurface surf) {
        // Draws two outlines, one and two pixels outside the bounds, before the inherited
        // highlight.
        surf.drawRect(-1.0F, -1.0F, width + 2, height + 2, -1);
        surf.drawRect(-2.0F, -2.0F, width + 4, height + 4, -1);
        super.drawHighlight(surf);
    }

    @Override
    public final void setScaleInRange(float scale, float startScale, float endScale) {
        super.setScaleInRange(scale, startScale, endScale);
        // Copying the scale into board.zoom lets the next updateState's zoomTo keep it rather than
        // revert it.
        owner.board.zoom = scale;
    }
}
