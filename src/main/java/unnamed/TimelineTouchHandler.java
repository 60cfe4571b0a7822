/*
 * Handles pointer input and drawing for one balloon's block on a timeline row. handleTouch works
 * in two phases. An event that hits the row records the press point, the balloon's start and
 * clipped length, and which edge is under the pointer. Later events while pressed on the balloon
 * either resize through a DurationProperty, move through a DragTool2, or toggle selection on a
 * single tap. A non-pressed event in that second phase resets everything through onDetach.
 * applyOverlay reads lastX and onEdge, which handleTouch keeps, to draw the hover outline.
 */
package unnamed;

// TimelineTouchHandler — 时间轴上单个气球块的触摸交互处理器
//
// 支持三种操作：
//   1. 单击：选中/取消选中气球块
//   2. 拖动气球块中部：整体移动（DragTool2）
//   3. 拖动气球块左/右边缘：调整起点或长度（DurationProperty）
//
// 按下时记录起点并设置 pendingCreate；首次拖动时新建对应 Property 并交给时间轴，
// 之后的拖动复用时间轴当前的 Property 实时预览。
public final class TimelineTouchHandler extends ConfigProvider {

    public final BalloonSettingsPanel map;    // 所属面板（持有气球与时间轴）
    public boolean pendingCreate = false;     // 下一次拖动是否需新建 Property
    // 拖动所用的参数
    public int anchorX = -1;                  // 按下时的 X 坐标
    public int startOffset = -1;              // 按下时气球的 startIndex
    public int endOffset = -1;                // 按下时气球的有效长度
    public int lastX = -1;                    // 上一次处理的 X 坐标
    /**
     * Together with onEdge this picks the second-phase branch of handleTouch; hover events set it
     * false, so they always take the hit-test path.
     */
    public boolean fromLeft = false;          // 是否处于按下状态
    public boolean onEdge = false;            // 按下点是否落在气球范围内（含边缘容差）
    public boolean edgeHandled = false;       // 是否已开始拖动
    public Boolean edgeSide = null;           // 边缘类型：true=左边缘，false=右边缘，null=非边缘
    /**
     * A non-null value here has been pushed to the link handler, so it must be popped before it is
     * replaced; onDetach and both cursor blocks in handleTouch do this.
     */
    public Position activeCursor = null;    // 当前设置的光标

    public TimelineTouchHandler(BalloonSettingsPanel map) {
        this.map = map;
    }

    @Override
    public final void onDetach() {
        this.pendingCreate = false;
        this.anchorX = -1;
        this.startOffset = -1;
        this.endOffset = -1;
        this.lastX = -1;
        this.fromLeft = false;
        this.onEdge = false;
        this.edgeHandled = false;
        this.edgeSide = null;
        if (this.activeCursor != null) {
            MouseInput gestureAdapter = ActionHandler.getLinkHandler();
            if (gestureAdapter != null) {
                gestureAdapter.popCursor(this.activeCursor);
            }
            this.activeCursor = null;
        }
    }

    /**
     * Minimum width and preferred height are fixed at 28; preferred width and minimum height are 0
     * whatever the hint.
     */
    @Override
    public final int getPreferredWidth(int hint) { return 0; }

    @Override
    public final int getMinWidth() { return 28; }

    @Override
    public final int getPreferredHeight(int hint) { return 28; }

    @Override
    public final int getMinHeight() { return 0; }

    // 每帧渲染：绘制气球块区域 + 左右边缘变形指示 + 选中状态高亮
    @Override
    public final void applyOverlay(Canvas canvas) {
        BalloonSettingsPanel s = this.map;
        if (s.styleChooser == null) return;
        // y takes this row's width and topY its height; tvalue is the timeline's scroll position,
        // and a positive value clips the row and shifts drawing left by its size in pixels.
        int y = this.width, topY = this.height, tvalue = (int) s.enabledToggle.x;
        if (tvalue > 0) {
            canvas.clipRect(0.0f, (float)y, 0.0f, (float)topY);
            canvas.translate(-s.enabledToggle.toPixels(tvalue), 0.0f);
        }
        int totalLen = s.enabledToggle.getContext().movieSource.getLength();
        BalloonPopup drag = s.styleChooser;
        int offset = drag.startIndex, seg = drag.count, seg2 = totalLen - offset;
        // seg 不超过剩余长度 seg2
        int segLen = seg > seg2 ? seg2 : seg;
        int lenX = s.enabledToggle.toPixels(offset), lenX1 = s.enabledToggle.toPixels(segLen);
        // The block is kept at least one pixel wide so it still shows when zoomed far out.
        if (lenX1 < 1) lenX1 = 1;
        canvas.drawRect((float)lenX, 1.0f, (float)lenX1, (float)(topY - 2), 0xFFE0E0E0);
        // The leading effect band starts 3 pixels inside the left edge and spans the left layout's
        // duration in pixels, less those 3.
        if (drag.leftLayout.hasEffects()) {
            int delta1 = s.enabledToggle.toPixels((int)drag.leftLayout.duration);
            if (delta1 > 0) {
                int h1 = 3;
                canvas.fillRect((float)(lenX + h1), 4.0f, (float)(delta1 - h1), (float)(topY - 8), 0x60000000);
            }
        }
        // The trailing effect band ends 3 pixels before the right edge and is skipped for
        // unlimited balloons.
        if (drag.bottomLayout.hasEffects() && !drag.isUnlimited()) {
            int pos2d = s.enabledToggle.toPixels((int)drag.bottomLayout.duration);
            if (pos2d > 0) {
                int h2 = 3;
                canvas.fillRect((float)(lenX + lenX1 - pos2d), 4.0f, (float)(pos2d - h2), (float)(topY - 8), 0x60000000);
            }
        }
        // Selection is tested with equals against the timeline's selectedBalloon; a selected block
        // gets an opaque fill and others a faint one, both inset 3 pixels.
        boolean sel = drag.equals(s.enabledToggle.selectedBalloon);
        if (sel) {
            canvas.fillRect((float)(lenX + 3), 4.0f, (float)(lenX1 - 6), (float)(topY - 8), 0xFFE0E0E0);
        } else {
            canvas.fillRect((float)(lenX + 3), 4.0f, (float)(lenX1 - 6), (float)(topY - 8), 0x20E0E0E0);
        }
        // The white outline marks hover: either the time under the last pointer X lies in the
        // balloon, or the press landed within its edge tolerance.
        if (drag.containsIndex(s.enabledToggle.toTime(this.lastX)) || this.onEdge) {
            canvas.drawRect((float)lenX, 1.0f, (float)lenX1, (float)(topY - 2), 0xFFFFFFFF);
        }
        // This is paired with the clip and translate above: the translate is stepped back, then the
        // clip (saveState pops it), so that later drawing starts from an untransformed canvas.
        if (tvalue > 0) { canvas.popTranslate(); canvas.saveState(); }
    }

    // 核心触摸逻辑，处理拖动、边缘调整和单击选择
    // 流程：检查边缘→记录触摸起始点→创建 Property→更新拖动参数
    public final boolean handleTouch(boolean pressed, int x, int y, GestureTracker event) {
        MapHost s = this.map.enabledToggle;
        // An active gesture takes priority: selection is cleared and the event is consumed without
        // touching drag state.
        if (event.hasActiveGesture()) {
            s.clearSelection();
            return true;
        }
        int tox = s.toPixels((int)s.x);
        // toy is the pointer X in timeline content space, with the scroll offset added; anchorX,
        // lastX and the edge positions all use this space.
        int toy = x + tox;
        MovieFrame doc = s.getContext().movieSource;
        // With no movie or no balloon, drag state is reset and the event is left unhandled.
        if (doc == null || this.map.styleChooser == null) { this.onDetach(); return false; }
        // Times snap to multiples of the zoom unit, and hx rounds to the nearest one. The edge
        // grab zone is a sixth of one unit in pixels, so 60 pixels per unit gives 10 pixels on
        // each side.
        int unit = doc.metadata.zoom;
        int sx = s.toPixels(unit);
        int hx = unit / 2;
        int edgeZone = sx / 6;
        // Second phase: a press already captured on the balloon. Dragging runs once edgeHandled is
        // set, and it first needs an event with multiTouch; otherwise only the tap check runs.
        if (this.fromLeft && this.onEdge) {
            if (this.edgeHandled || event.multiTouch) {
                if (this.edgeSide != null) {
                    int dx = toy - this.anchorX;
                    int t2 = s.toTime(dx);
                    // With unit 10, a time delta of 14 gives (14+5)/10*10 = 10 and 16 gives 20, so
                    // the edge jumps only at half a unit.
                    int t3 = (t2 + hx) / unit * unit;
                    int oldStart = this.startOffset, oldEnd = this.endOffset;
                    int newStart, newEnd;
                    // The left edge keeps the right end fixed. For example, oldStart 20, oldEnd
                    // 30, unit 10 and t3 25 give newStart 45 and newEnd 5; this is clamped to 10
                    // with newStart 40, so the block still ends at 50.
                    if (this.edgeSide) {
                        newStart = oldStart + t3;
                        // When dragged before time 0, the start pins to 0 and the length grows to
                        // reach the old end, or becomes Integer.MAX_VALUE for an unlimited
                        // balloon.
                        if (newStart < 0) {
                            newStart = 0;
                            newEnd = this.map.styleChooser.isUnlimited() ? 0x7FFFFFFF : oldEnd + oldStart;
                        } else {
                            newEnd = oldEnd - t3;
                            if (newEnd < unit) { newEnd = unit; newStart = oldStart + oldEnd - unit; }
                        }
                    } else {
                        // The right edge changes only the length, and never below one unit.
                        newStart = oldStart;
                        newEnd = oldEnd + t3;
                        if (newEnd < unit) newEnd = unit;
                    }
                    // A start outside [0, movie length) is not applied, but edgeHandled is still
                    // set below.
                    if (newStart >= 0 && newStart < s.getContext().movieSource.getLength()) {
                        DurationProperty offAction;
                        // The first drag after a press always builds a new DurationProperty. Later
                        // events reuse the active tool only if it is a DurationProperty for this
                        // same balloon index; otherwise a new one replaces it.
                        if (this.pendingCreate) {
                            this.pendingCreate = false;
                            offAction = new DurationProperty(s.getContext().comicSource, this.map.styleChooser);
                            s.setTool(offAction);
                        } else {
                            BalloonPopup current = this.map.styleChooser;
                            if (!(s.getActiveTool() instanceof DurationProperty) || ((DurationProperty)s.getActiveTool()).balloonIndex != s.getContext().comicSource.indexOfBalloon(current)) {
                                offAction = new DurationProperty(s.getContext().comicSource, current);
                                s.setTool(offAction);
                            } else {
                                offAction = (DurationProperty) s.getActiveTool();
                            }
                        }
                        CanvasDocument dc = s.getContext();
                        // Both ticks are stored on the property before resolveBalloon is called
                        // with the same values.
                        offAction.startTick = newStart;
                        offAction.endTick = newEnd;
                        offAction.resolveBalloon(dc, newStart, newEnd);
                    }
                } else {
                    // 非边缘：整体移动气球
                    int dx = toy - this.anchorX;
                    int t3 = (s.toTime(dx) + hx) / unit * unit;
                    // newStart is measured from the start captured at the press, while delta is
                    // taken against the balloon's present startIndex.
                    int newStart = this.startOffset + t3;
                    BalloonPopup current = this.map.styleChooser;
                    int delta = newStart - current.startIndex;
                    DragTool2 moveAction;
                    // Tool choice mirrors the resize branch but runs before the range check, so an
                    // out-of-range move still installs a DragTool2.
                    if (this.pendingCreate) {
                        this.pendingCreate = false;
                        moveAction = new DragTool2(s.getContext().comicSource, current);
                        s.setTool(moveAction);
                    } else if (!(s.getActiveTool() instanceof DragTool2) || ((DragTool2)s.getActiveTool()).balloonIndex != s.getContext().comicSource.indexOfBalloon(current)) {
                        moveAction = new DragTool2(s.getContext().comicSource, current);
                        s.setTool(moveAction);
                    } else {
                        moveAction = (DragTool2) s.getActiveTool();
                    }
                    if (newStart >= 0 && newStart < s.getContext().movieSource.getLength()) {
                        CanvasDocument dc = s.getContext();
                        // offset adds up every delta passed to applyOffset.
                        moveAction.offset += delta;
                        moveAction.applyOffset(dc, delta);
                    }
                    // The move cursor replaces any edge cursor; the old one is popped first so
                    // pushes and pops stay paired.
                    Position cursor = AppContext.cursors.forMove();
                    if (cursor != this.activeCursor) {
                        MouseInput gestureAdapter = ActionHandler.getLinkHandler();
                        if (gestureAdapter != null) {
                            if (this.activeCursor != null) gestureAdapter.popCursor(this.activeCursor);
                            this.activeCursor = cursor;
                            if (cursor != null) gestureAdapter.pushCursor2(cursor);
                        }
                    }
                }
                this.edgeHandled = true;
            } else if (event.getTapCount(false) == 1) {
                // A tap on the selected balloon deselects it. A tap on another balloon clears the
                // timeline selection and selects this one, then moves position to half a unit past
                // its start.
                boolean same = this.map.styleChooser.equals(s.selectedBalloon);
                if (same) { s.selection.clear(); s.selectedBalloon = null; }
                else { s.clearSelection(); s.selection.clear(); s.selectedBalloon = this.map.styleChooser; }
                if (s.selectedBalloon != null) s.position = this.map.styleChooser.startIndex + unit / 2;
                CompositeWidget app = UiFactory.app;
                // The focused widget, if any, is told it is invalid so it redraws with the new
                // selection.
                if (app.focused != null) app.notifyChildInvalidated(app.focused);
            }
            // Release ends the gesture; lastX is written after the reset so the hover outline
            // keeps the last pointer X.
            if (!pressed) this.onDetach();
            this.lastX = toy;
            return true;
        }
        // First phase: hitTestSelf receives the pointer back in view coordinates. Presses and
        // hovers both run this path to record where the pointer is.
        if (this.hitTestSelf(toy - tox, y)) {
            this.lastX = toy;
            this.fromLeft = pressed;
            // The balloon counts as hit if its time range holds the pointer or a point one edge
            // zone to either side.
            this.onEdge = this.map.styleChooser.containsIndex(s.toTime(toy));
            if (!this.onEdge) this.onEdge = this.map.styleChooser.containsIndex(s.toTime(toy - edgeZone));
            if (!this.onEdge) this.onEdge = this.map.styleChooser.containsIndex(s.toTime(toy + edgeZone));
            int length = doc.getLength();
            this.edgeHandled = false;
            this.edgeSide = null;
            if (this.onEdge) {
                int leftEdgeX = s.toPixels(this.map.styleChooser.startIndex);
                // 右边缘：startIndex 加上截断到剩余长度的 count
                int start = this.map.styleChooser.startIndex;
                int count = this.map.styleChooser.count;
                int rest = length - start;
                int rightEdgeX = s.toPixels(start + (count > rest ? rest : count));
                // The right edge is tested last, so on a short block where both zones overlap, the
                // right edge wins.
                if (toy >= leftEdgeX - edgeZone && toy < leftEdgeX + edgeZone) this.edgeSide = true;
                if (toy >= rightEdgeX - edgeZone && toy < rightEdgeX + edgeZone) this.edgeSide = false;
            }
            // pendingCreate makes the next drag build a new tool. Start and clipped length are
            // captured only when the press is on the balloon, and are -1 otherwise.
            this.pendingCreate = true;
            this.anchorX = toy;
            this.startOffset = this.onEdge ? this.map.styleChooser.startIndex : -1;
            int remaining = length - this.map.styleChooser.startIndex;
            this.endOffset = this.onEdge ? (this.map.styleChooser.count > remaining ? remaining : this.map.styleChooser.count) : -1;
            // Edges get a west or east resize cursor; elsewhere the cursor is null, which pops any
            // cursor left from before.
            Position cursor = this.edgeSide != null ? AppContext.cursors.forDirection(this.edgeSide ? Direction.WEST : Direction.EAST) : null;
            if (cursor != this.activeCursor) {
                MouseInput gestureAdapter = ActionHandler.getLinkHandler();
                if (gestureAdapter != null) {
                    if (this.activeCursor != null) gestureAdapter.popCursor(this.activeCursor);
                    this.activeCursor = cursor;
                    if (cursor != null) gestureAdapter.pushCursor2(cursor);
                }
            }
            // Pressing a balloon other than the selected one clears the selection.
            if (this.fromLeft && !this.map.styleChooser.equals(s.selectedBalloon)) {
                s.clearSelection();
            }
            return true;
        }
        // A miss resets all state and leaves the event unhandled.
        this.onDetach();
        return false;
    }

    @Override
    public final boolean onDragEvent(boolean touching, boolean downOnElement, int x, int y, GestureTracker event) {
        // The pressed flag is true when touching or down on the element.
        return this.handleTouch(touching || downOnElement, x, y, event);
    }

    @Override
    public final boolean onScroll(int a, boolean b, float wheel, int x, int y, GestureTracker event) {
        // Scroll events reuse the touch path with b as the pressed flag; a and wheel are not used.
        return this.handleTouch(b, x, y, event);
    }
}
