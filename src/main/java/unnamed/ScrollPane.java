/*
 * Draws the scroll track and thumb for the ScrollBar handed to layout, which must run before paint
 * or any inset query. The bar is horizontal or vertical, and sits at the bottom or right when
 * anchorEnd is set, at the top or left otherwise. The four inset methods reserve room for the
 * track on that same side. paint also pushes the style's cursor onto the host's mouse input while
 * the bar is dragged, and pops it when dragging ends or on reset.
 */
package unnamed;

public class ScrollPane extends AbstractCellRenderer implements EditorCallback {

    public static final ModeDispatcher2 TAG = new ModeDispatcher2((byte) 16);

    public ScrollBar content;
    /**
     * True puts the track at the bottom or right edge, false at the top or left.
     */
    public boolean anchorEnd = true;
    /**
     * Last drag state seen, compared each paint to detect transitions.
     */
    public DragMode dragState = DragMode.NORM;
    /**
     * Handler the cursor was pushed onto; non-null only while that cursor is pushed.
     */
    public MouseInput dragHandler = null;

    public ScrollPane(ThemeFactory pageFactory) {
        super((SaveAsCommand) pageFactory.lookupProvider(TAG));
    }

    @Override
    public final void reset() {
        // Pops the drag cursor if one is still pushed, so a reset during a drag doesn't leave it
        // set.
        MouseInput handler = this.dragHandler;
        if (handler != null) {
            this.dragHandler.popCursor(style);
            this.dragHandler = null;
        }
    }

    @Override
    public boolean isDirty() {
        Boolean reversed = this.content.reversed;
        // A reversed value set on the bar wins; otherwise the inherited default applies.
        return reversed != null ? reversed : reversedByDefault;
    }

    @Override
    public final void paint(DrawSurface g) {
        long time = g.getTime();
        int width = content.width;
        int height = content.height;
        Content contentNode = content.content;

        // Cursor changes happen only on a transition between drag states, not on every paint.
        if (this.content.dragState != this.dragState) {
            MouseInput handler = this.content.getHost().mouseInput;
            if (handler != null) {
                if (this.dragState == DragMode.DRAG) {
                    // leaving the drag state
                    if (this.dragHandler != null) {
                        // The cursor is popped from the handler read now, which may differ from
                        // the one stored when it was pushed.
                        handler.popCursor(style);
                        this.dragHandler = null;
                    }
                } else if (this.content.dragState == DragMode.DRAG && this.dragHandler == null) {
                    handler.pushCursor(style);
                    this.dragHandler = handler;
                }
            }
            this.dragState = this.content.dragState;
        }

        // When the bar is in reversed mode and the content fits, or there is no content, nothing
        // is drawn.
        if (isDirty() && (contentNode == null || contentNode.getWidth() <= width && contentNode.getHeight() <= height)) {
            return;
        } else if (this.content.orientation == Orientation.HORIZONTAL) {
            Drawable bw = this.border;
            int h = bw.getMinHeight();
            bw.draw(g, 0, anchorEnd ? height - h : 0, width, h, time);

            if (contentNode != null && contentNode.getWidth() > width) {
                int tStart = contentNode.getX();
                int tWidth = contentNode.getWidth();
                int thumbWidth;

                if (tWidth == 0)
                    thumbWidth = 0;
                else
                    thumbWidth = width * width / tWidth;

                // Clamped between the normal thumb's minimum width and the full track width.
                if (thumbWidth < topBorders[0].getMinWidth())
                    thumbWidth = topBorders[0].getMinWidth();
                else if (thumbWidth > width)
                    thumbWidth = width;

                // The content x is zero or negative when scrolled; with x of -300, width 200,
                // content width 800 and thumb 50, this gives 150 × 300 / 600 = 75.
                int thumbX = tWidth == width ? 0 : (width - thumbWidth) * -tStart / (tWidth - width);

                // topBorders holds one drawable per DragMode, indexed by ordinal, so the thumb
                // looks different while pressed or dragged.
                this.topBorders[this.content.dragState.ordinal()].draw(g, thumbX, anchorEnd ? height - h : 0, thumbWidth, h, time);
            }
        } else {
            int w = this.background.getMinWidth();
            int x = anchorEnd ? width - w : 0;

            this.background.draw(g, x, 0, w, height, time);

            if (contentNode != null && contentNode.getHeight() > height) {
                int ty = contentNode.getY();
                int th = contentNode.getHeight();
                int thumbHeight;

                if (th == 0)
                    thumbHeight = 0;
                else
                    thumbHeight = height * height / th;

                if (thumbHeight < this.sideBorders[0].getMinHeight())
                    thumbHeight = this.sideBorders[0].getMinHeight();
                else if (thumbHeight > height)
                    thumbHeight = height;

                int thumbY = th == height ? 0 : (height - thumbHeight) * -ty / (th - height);

                this.sideBorders[this.content.dragState.ordinal()].draw(g, anchorEnd ? width - w : 0, thumbY, w, thumbHeight, time);
            }
        }
    }

    @Override
    public final void layout(final TextLayout2 layoutContext) {
        this.content = (ScrollBar) layoutContext;
    }

    @Override
    public final boolean containsPoint(int x, int y) {
        // The point is tested in the bar's local coordinates.
        return x >= 0 && y >= 0 && x < this.content.width && y < this.content.height;
    }

    @Override
    public final int getOffset() {
        // The bottom inset adds the track height only for a horizontal bar anchored at the end,
        // which matches where paint draws it.
        return padding.bottom + (anchorEnd && content.orientation == Orientation.HORIZONTAL ? border.getMinHeight() : 0);
    }

    @Override
    public final int getSize() {
        return padding.top + (!anchorEnd && content.orientation == Orientation.HORIZONTAL ? border.getMinHeight() : 0);
    }

    @Override
    public final int getIndex() {
        // The left inset adds the track width only for a vertical bar that is not anchored at the
        // end.
        return padding.left + (!anchorEnd && content.orientation == Orientation.VERTICAL ? background.getMinWidth() : 0);
    }

    @Override
    public final int getCapacity() {
        return padding.right + (anchorEnd && content.orientation == Orientation.VERTICAL ? background.getMinWidth() : 0);
    }

    @Override
    public final int rowCount() {
        // Row and column queries all answer with the single cell size.
        return cellSize.height;
    }

    @Override
    public final int columnWidth(int index) {
        return cellSize.width;
    }

    @Override
    public final int columnCount() {
        return cellSize.width;
    }

    @Override
    public final void layoutCell(DrawSurface g) {
    }

    @Override
    public final int rowHeight(int index) {
        return cellSize.height;
    }


}
