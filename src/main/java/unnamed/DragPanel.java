/*
 * Lets a panel be picked up and dragged across its parent by touch, using dragState as a
 * three-state machine of NORM, ROLL and DRAG. onTouchDown and onTouchUp drive the states and call
 * handlePress, which on the first press records the grab point and the panel's slot in its parent,
 * and on later presses asks dragDrop for the view under the pointer and forwards the move to it.
 * While dragging, onUpdate auto-scrolls the enclosing Board and keeps the grab point proportional
 * if the panel is resized, and drawDragging paints the children shifted under the pointer. Ending
 * a drag goes through resetDrag, which puts every drag field back to its idle value.
 */
package unnamed;

public class DragPanel extends LayoutPanel
{
    public final ViewFactory4 dragDrop;
    /**
     * NORM is idle, ROLL means a touch landed in the edge band without starting a drag, DRAG means
     * a drag is running; the draw and update paths branch on DRAG only.
     */
    public DragState dragState = DragState.NORM;
    /**
     * Grab point in this panel's coordinates, set by the first handlePress and rescaled by
     * onUpdate when the panel changes size.
     */
    public final Point2i dragStart = Point2i.of(0, 0);
    /**
     * Panel size when the grab point was last set; zero means no size has been recorded.
     */
    public final IntSize panelSize = IntSize.create(0, 0);
    /**
     * Grab point as whole percentages of width and height, e.g. x 30 on a width of 120 stores 25.
     */
    public final IntSize scaledSize = IntSize.create(0, 0);
    /**
     * Latest pointer position in root coordinates, updated by every handlePress on a BaseWidget
     * parent.
     */
    public final Point2i pointerPos = Point2i.of(0, 0);
    /**
     * View the factory returned for the pointer's position, or null; onUpdate looks for a Board
     * above it to scroll.
     */
    public BaseWidget dropTarget = null;
    /**
     * Index of this panel in its parent when the drag began, -1 when no drag is active.
     */
    public int dropIndex = -1;
    /**
     * Reused for every forwarded move, so no object is allocated per touch event.
     */
    public final DragInfo dragInfo = new DragInfo();
    /**
     * Collects what the drop target removes; its target is cleared before each handleEvent call.
     */
    public final ActionRecorder removedItems = new ActionRecorder((byte) 16);
    /**
     * Time of the previous onUpdate, so the elapsed value passed to autoScroll is a per-frame
     * delta.
     */
    public double dragTime = 0.0;

    /**
     * Walks the parent chain from pc until it reaches a Board, returning null when pc is null or
     * no Board is found.
     */
    public static Board findContainer(final TextLayout2 pc)
    {
        if (pc == null)
        {
            return null;
        }

        if (pc instanceof Board)
        {
            return (Board) pc;
        }

        return findContainer(pc.getParent());
    }

    public DragPanel(FrameRenderer frame, ViewFactory4 factory, Content owner)
    {
        super(frame);
        this.dragDrop = factory;
        super.setContent(owner);
    }

    @Override
    public final void onUpdate(final Canvas event)
    {
        super.onUpdate(event);

        if (this.dragState == DragState.DRAG)
        {
            if (this.getGuiRoot() != null)
            {
                // Auto-scroll applies only when the current drop target sits inside a Board.
                Board board = findContainer(this.dropTarget);

                if (board != null)
                {
                    Point2i pos = this.pointerPos;
                    int x = pos.x;
                    int y = pos.y;
                    // Pointer in the board's own coordinates, so the edge tests below compare
                    // against the board's width and height.
                    int cX = board.convertFromChildX(x, y);
                    int cY = board.convertFromParentY(x, y);

                    double elapsed = event.getTime() - this.dragTime;
                    int width = board.width;
                    int height = board.height;
                    // auto-scroll while the pointer is within 28% of the board's edges
                    int r = 28;
                    int borderX = width * r / 100;
                    int borderY = height * r / 100;

                    // Boards under 4 pixels on a side get a zero band and are never scrolled,
                    // which also keeps the divisions below away from zero.
                    if (borderX != 0 && borderY != 0)
                    {
                        int hScroll = 0;

                        // Speed grows linearly from 0 at the inner edge of the band to 100 at the
                        // board edge, negative on the left. Example: width 500 gives a band of
                        // 140; cX 70 gives -(100*70/140) = -50, and cX 480 gives 100*120/140 = 85.
                        if (cX < borderX)
                        {
                            int border = borderX - cX;

                            if (border > 0)
                            {
                                hScroll = -(100 * border / borderX);
                            }

                        }
                        else if (cX >= width - borderX)
                        {
                            int border = cX - (width - borderX);

                            if (border > 0)
                            {
                                hScroll = 100 * border / borderX;
                            }
                        }

                        // Same rule vertically, negative near the top edge.
                        int vScroll = 0;

                        if (cY < borderY)
                        {
                            int border = borderY - cY;

                            if (border > 0)
                            {
                                vScroll = -(100 * border / borderY);
                            }
                        }
                        else if (cY >= height - borderY)
                        {
                            int border = cY - (height - borderY);

                            if (border > 0)
                            {
                                vScroll = 100 * border / borderY;
                            }
                        }

                        board.autoScroll(elapsed, hScroll, vScroll);
                    }
                }
            }

            int width = this.width;
            int height = this.height;
            IntSize size = this.panelSize;

            // An unrecorded (zero) or unchanged size needs no rescale; dragTime is still updated
            // before returning.
            if ((size.width == 0 || size.width == width) && (size.height == 0 || size.height == height))
            {
                this.dragTime = event.getTime();
                return;
            }

            // Rebuilds the grab point from the stored percentages so it keeps its relative place
            // after a resize: a grab at 25% with the width going from 120 to 200 moves start.x
            // from 30 to 50.
            IntSize scaled = this.scaledSize;
            Point2i pos = this.dragStart;
            pos.x = width * scaled.width / 100;
            pos.y = height * scaled.height / 100;

            size.width = width;
            size.height = height;
        }
        // Set on every frame, dragging or not, so the first autoScroll after a drag begins sees
        // one frame's delta.
        this.dragTime = event.getTime();
    }

    @Override
    public final Content findChildAt(final int x, final int y)
    {
        // Points outside the panel miss entirely; inside, a hit on no child still returns the
        // panel so it can take the touch.
        if (this.isInside(x, y, false))
        {
            Content out = super.findChildAt(x, y);
            return out != null ? out : this;
        }

        return null;
    }

    @Override
    public final void onCancel()
    {
        // Only an active drag needs resetDrag; ROLL and NORM just fall back to NORM.
        if (this.dragState == DragState.DRAG)
        {
            this.resetDrag();
        }

        this.dragState = DragState.NORM;
    }

    @Override
    public final int getWidthForHeight(final int maxHeight)
    {
        FrameRenderer box = this.getRootBox();
        Content child = this.child;

        // A missing or gone child adds nothing, leaving only the border minimum.
        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE)
        {
            return box.border.minWidth;
        }

        // Child width for the height left after the vertical background insets, plus the
        // horizontal insets, never below border.minWidth; insets of 8 per side and a child
        // answering 100 give 116.
        return MathUtil.max(box.border.minWidth, child.getWidthForHeight(maxHeight - box.background.top - box.background.bottom) + box.background.left + box.background.right);
    }

    @Override
    public final int getMinHeight()
    {
        FrameRenderer box = this.getRootBox();
        Content child = this.child;

        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE)
        {
            return box.border.minHeight;
        }

        // Same sum as getMinWidth on the vertical axis.
        return MathUtil.max(box.border.minHeight, child.getMinHeight() + box.background.top + box.background.bottom);
    }

    @Override
    public final int getHeightForWidth(final int maxWidth)
    {
        FrameRenderer box = this.getRootBox();
        Content child = this.child;

        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE)
        {
            return box.border.minHeight;
        }

        return MathUtil.max(box.border.minHeight, child.getHeightForWidth(maxWidth - box.background.left - box.background.right) + box.background.top + box.background.bottom);
    }

    @Override
    public final int getMinWidth()
    {
        FrameRenderer box = this.getRootBox();
        Content child = this.child;

        if (child == null || child.getVisibility() == Visibility.INVISIBLE_GONE)
        {
            return box.border.minWidth;
        }

        return MathUtil.max(box.border.minWidth, child.getMinWidth() + box.background.left + box.background.right);
    }

    @Override
    public final void drawChildren(final DrawSurface surface)
    {
        // While dragging, this pass paints only the overlay at the owner's size; the children move
        // to drawDragging so they are drawn over everything else.
        if (this.dragState != DragState.DRAG)
        {
            super.drawChildren(surface);
            return;
        }

        FrameRenderer canvasRef = this.getRootBox();
        BaseWidget _this = canvasRef.owner;
        canvasRef.overlay.paint(surface, 0, 0, _this.width, _this.height, surface.getTime());
    }

    /** The second pass runs through drawDragging, which draws the dragged content over the rest. */
    @Override
    public final void paintChildren(final DrawSurface surface)
    {
        this.drawDragging(surface);
    }

    @Override
    public final void drawDragging(final DrawSurface surface)
    {
        if (this.dragState != DragState.DRAG)
        {
            super.drawDragging(surface);
            return;
        }

        Point2i pos = this.pointerPos;
        Point2i start = this.dragStart;
        // Shifts so the grab point lands under the pointer: pointer (200,150), panel origin in
        // root (100,100) and grab (20,10) give a shift of (80,40).
        surface.translate(pos.x - this.toRootX(0, 0) - start.x, pos.y - this.toRootY(0, 0) - start.y);
        super.drawChildren(surface);
        super.drawDragging(surface);
        // Must pair with the translate above, or later drawing keeps the offset.
        surface.popTranslate();
    }

    @Override
    public final void setSize(final int width, final int height)
    {
        this.width = width;
        this.height = height;

        Content child = this.child;
        if (child != null)
        {
            Insets2 r1 = this.getRootBox().background;
            // The child gets the area inside the background insets, e.g. width 200 with insets of
            // 10 and 10 leaves 180.
            child.setBounds(r1.left, r1.top, width - r1.left - r1.right, height - r1.top - r1.bottom);
        }
    }

    public final Content getFocusedChild()
    {
        return this.child;
    }

    public FrameRenderer getParentView()
    {
        return this.getRootBox();
    }

    @Override
    public final void drawChild(final DrawSurface surface, final Content child)
    {
        if (this.dragState != DragState.DRAG)
        {
            child.drawChildren(surface);
        }
        else
        {
            // A rotation of 0 about the child's centre, pushed and popped around the child so the
            // surface is restored afterwards.
            surface.pushRotation(0.0f, child.getWidth() / 2.0f, child.getHeight() / 2.0f);
            child.drawChildren(surface);
            surface.popRotation();
        }
    }

    /**
     * Tests against the owner's size. With ignoreMargin false any point in bounds counts; with it
     * true only the band of glow insets along the edges counts, e.g. width 100 with glow 10 on
     * both sides accepts x 5 or 95 but rejects x 50 unless y lies in the top or bottom band.
     */
    public final boolean isInside(final int x, final int y, final boolean ignoreMargin)
    {
        FrameRenderer box = this.getRootBox();
        int v1 = 0;
        if (x < v1 || y < v1)
        {
            return false;
        }

        BaseWidget owner = box.owner;
        int width = owner.width;

        if (x >= width)
        {
            return false;
        }

        int height = owner.height;

        if (y >= height)
        {
            return false;
        }

        if (ignoreMargin)
        {
            Insets2 glow = box.glow;
            return x < glow.left || x >= width - glow.right || y < glow.top || y >= height - glow.bottom;
        }

        return true;
    }

    /**
     * Takes panel-local coordinates. The first call of a drag records where it started and later
     * calls look up and notify the drop target; delete then ends the drag through resetDrag even
     * when the parent is not a BaseWidget.
     */
    public final void handlePress(final int x, final int y, final boolean delete)
    {
        Component2 parent = this.parent;

        if (parent instanceof BaseWidget)
        {
            int x2 = this.toRootX(x, y);
            int y2 = this.toRootY(x, y);
            Point2i start = this.dragStart;

            // Callers switch to DRAG only after this call, so a new drag takes this branch and
            // records grab point, size, percentages and slot.
            if (this.dragState != DragState.DRAG)
            {
                int width = this.width;
                int height = this.height;

                start.x = x;
                start.y = y;
                IntSize size = this.panelSize;
                size.width = width;
                size.height = height;
                // A zero size gives 0% rather than dividing by zero.
                int px = width != 0 ? x * 100 / width : 0;
                int py = height != 0 ? y * 100 / height : 0;

                IntSize scaled = this.scaledSize;
                scaled.width = px;
                scaled.height = py;
                this.dropIndex = ((BaseWidget) parent).indexOf(this);
            }
            else
            {
                CompositeWidget content = this.getGuiRoot();
                ViewFactory4 helper = this.dragDrop;
                // The factory picks the view under the root point; null leaves no drop target.
                BaseWidget box = helper.createView(content, this, x2, y2);

                if (box != null)
                {
                    int x3 = box.convertFromChildX(x2, y2);
                    int y3 = box.convertFromParentY(x2, y2);
                    // Offset of the pointer inside the target view, relative to the grab point.
                    int offsetX = x3 - start.x;
                    int offsetY = y3 - start.y;
                    int width1 = this.width;
                    int height1 = this.height;
                    boolean dragable = helper.accepts(box);
                    boolean lockMovement = helper.isRemovable(box);

                    DragInfo info = this.dragInfo;
                    info.offsetX = offsetX;
                    info.offsetY = offsetY;
                    info.width = width1;
                    info.height = height1;
                    info.accepting = dragable;
                    info.removable = lockMovement;

                    ActionRecorder items = this.removedItems;
                    // Clears any target left by the previous event, so the check after handleEvent
                    // sees only this event's removal.
                    ActionRecorder.setTarget(items, -1, null);
                    boolean didRemove = box.handleEvent(this, x3, y3, this.dragInfo, this.removedItems);
                    // On a reported removal with a listener present, a removed element still held
                    // by the recorder is only logged as a warning.
                    if (didRemove)
                    {
                        ClientSession ctx = helper.listener;
                        Content removed = (Content) items.target;

                        if (ctx != null)
                        {
                            BaseWidget owner = (BaseWidget) this.parent;
                            if (removed != null)
                            {
                                AppHelpers.logWarningValue(removed, "Drag & Drop: unhandled removed element {0}.");
                            }
                        }
                    }
                }

                // Stored even when null, so moving off every target stops auto-scrolling.
                this.dropTarget = box;
            }

            Point2i pos = this.pointerPos;
            pos.x = x2;
            pos.y = y2;
        }
        else
        {
            AppHelpers.logError(parent, "Drag & Drop only supported for components added to GUIContainer (was {0}).");
        }

        if (delete)
        {
            this.resetDrag();
        }
    }

    /**
     * Reports the move from the start slot to the current slot, then clears all drag state; the
     * move is only reported when the parent is a BaseWidget.
     */
    public final void resetDrag()
    {
        ClientSession ctx = this.dragDrop.listener;

        if (ctx != null && this.parent instanceof BaseWidget)
        {
            ctx.dispatch(((BaseWidget) this.parent).indexOf(this), this.dropIndex);
        }

        // dispatch above reads dropIndex, so the clearing must come after it; zeroed sizes also
        // make onUpdate skip its rescale until a new drag records a size.
        Point2i start = this.dragStart;
        start.x = 0;
        start.y = 0;
        IntSize size = this.panelSize;
        size.width = 0;
        size.height = 0;
        IntSize scaled = this.scaledSize;
        scaled.width = 0;
        scaled.height = 0;
        Point2i pos = this.pointerPos;
        pos.x = 0;
        pos.y = 0;
        this.dropTarget = null;
        this.dropIndex = -1;
    }

    /**
     * Every size, draw and hit method relies on box being a FrameRenderer; any other type fails
     * this cast.
     */
    public FrameRenderer getRootBox()
    {
        return (FrameRenderer) this.box;
    }

    @Override
    public void layout(final ThemeFactory theme)
    {
        this.applyTheme(theme, theme.getStyle());
    }

    @Override
    public final boolean onTouchDown(final boolean still, final boolean swipe, final int x, final int y, final GestureTracker gestures)
    {
        // A disabled panel drops to NORM and reports the event as unhandled.
        if (this.enabledState == Enabled.DISABLED)
        {
            this.dragState = DragState.NORM;
            return false;
        }

        if (this.dragState != DragState.DRAG)
        {
            // Only the edge band can start anything. A touch that is neither still nor a swipe
            // only moves to ROLL; otherwise handlePress runs before the switch to DRAG so it takes
            // its recording branch.
            if (this.isInside(x, y, true))
            {
                if (!still && !swipe)
                {
                    this.dragState = DragState.ROLL;
                }
                else
                {
                    this.handlePress(x, y, false);
                    this.dragState = DragState.DRAG;
                }
                return true;
            }
            else
            {
                this.dragState = DragState.NORM;
                return false;
            }
        }

        boolean dragMode = false;

        // During a drag, a touch that is neither still nor a swipe ends it: handlePress forwards
        // this last position and then resets, and the state becomes ROLL or NORM by where it
        // landed.
        if (!still && !swipe)
        {
            dragMode = true;
        }

        this.handlePress(x, y, dragMode);

        if (dragMode)
        {
            if (this.isInside(x, y, true))
            {
                this.dragState = DragState.ROLL;
            }
            else
            {
                this.dragState = DragState.NORM;
            }
        }

        return true;
    }

    @Override
    public final boolean onTouchUp(final int orientation, final boolean swipe, final float tradeoff, final int x, final int y, final GestureTracker gestures)
    {
        if (this.enabledState == Enabled.DISABLED)
        {
            this.dragState = DragState.NORM;
            return false;
        }

        if (this.dragState != DragState.DRAG)
        {
            if (this.isInside(x, y, true))
            {
                // A touch-up with pointers still down starts a drag; with none left it falls back
                // to NORM.
                if (gestures.pointerCount > 0)
                {
                    this.handlePress(x, y, false);
                    this.dragState = DragState.DRAG;
                }
                else
                {
                    this.dragState = DragState.NORM;
                }
                return true;
            }
            else
            {
                this.dragState = DragState.NORM;
                return false;
            }
        }

        boolean dragMode = false;

        // During a drag, lifting the last pointer ends it after the final position is forwarded.
        if (gestures.pointerCount == 0)
        {
            dragMode = true;
        }

        this.handlePress(x, y, dragMode);

        if (dragMode)
        {
            this.dragState = DragState.NORM;
        }

        return true;
    }
}
