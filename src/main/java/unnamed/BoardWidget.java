/*
 * Draws and edits one board view, with the behaviour picked by the byte `kind`. Kind 0 draws a
 * progress bar, and kind 1 draws an image crop centred on a peak point. Kind 2 moves and resizes
 * the selected balloon and drags its tail ends, and kind 3 moves and resizes frame items. Kind 4
 * draws a scaled overview and scrolls it by pointer, and kind 5 is a colour-grid picker. Each
 * branch casts `model` to the type it expects. Pointer events enter through onDragEvent or
 * onScroll and go to handleLevelPointer, handleWorldPointer or updateCursor. A press stores its
 * start position and bounds in the model's fields, later held events work out deltas from them,
 * and a release or onDetach clears them.
 */
package unnamed;

// Canvas widget whose drawing and pointer handling are chosen by its kind.
public final class BoardWidget extends ConfigProvider {
    /**
     * Cast differently per kind: GameScreen4 for 2, FrameEditorPanel for 3, EditorPanel for 4,
     * TreeNode2 for 5, ProgressModel for 0 and LayerToolbar for 1. In applyOverlay any other kind
     * uses InteractionHistoryView. If `kind` and the model type disagree, the first cast throws
     * ClassCastException.
     */
    public final Object model;

    /**
     * Every switch in this class branches on this value, and only 0 to 5 have dedicated code.
     * Other values fall through to the superclass or to the default drawing branch.
     */
    public final byte kind;

    /**
     * Neither argument is checked here, so a wrong pairing only shows up when a branch first casts
     * `model`.
     */
    public BoardWidget(Object action, byte kind) {
        this.kind = kind;
        this.model = action;
    }

    private final void drawPlaceholder(Canvas canvas) {

    }

    /**
     * Resets the stored press and hover state so the next press starts a fresh gesture. Both
     * pointer handlers call this when the pointer lands outside anything editable.
     */
    @Override
    public final void onDetach() {
        switch (kind) {
        case 0x2: {
            GameScreen4 impl0 = (GameScreen4) model;
            impl0.dirty = false;
            impl0.scrollX = 0;
            impl0.scrollY = 0;
            impl0.zoomLevel = 0;
            impl0.selectedRow = 0;
            impl0.selectedColumn = 0;
            impl0.hoverIndex = 0;
            impl0.selection = null;
            impl0.hoverTarget = null;
            impl0.selectedIndex = 0;
            impl0.moved = false;
            // The pointer handlers push a cursor and keep it in dragState, so it is popped here to
            // keep the link handler's cursor stack balanced. The field is cleared even when there
            // is no handler.
            if (impl0.dragState != null) {
                MouseInput h = ActionHandler.getLinkHandler();
                if (h != null) h.popCursor(impl0.dragState);

                impl0.dragState = null;
            }
            return;
        }
        case 0x3: {
            FrameEditorPanel p3 = (FrameEditorPanel) model;
            p3.dirty = false;
            p3.scrollX = 0;
            p3.scrollY = 0;
            p3.zoomLevel = 0;
            p3.selectedRow = 0;
            p3.selectedColumn = 0;
            p3.hoverIndex = 0;
            p3.selectedFrame = null;
            p3.hoverTarget = null;
            if (p3.dragState != null) {
                MouseInput h = ActionHandler.getLinkHandler();
                if (h != null) h.popCursor(p3.dragState);

                p3.dragState = null;
            }
            return;
        }
        // Only the pending press or hover highlight is cleared. `depth`, the value committed last,
        // is kept.
        case 0x5: {
            TreeNode2 impl4 = (TreeNode2) model;
            impl4.selection = null;
            impl4.offset = 0;
            return;
        }
        default:
            return;
        }
    }

    /**
     * The grid takes focus only while it is enabled. Every other kind keeps the superclass rule.
     */
    @Override
    public final boolean canFocus() {
        switch (kind) {
        case 0x5:
            return enabledState != Enabled.DISABLED;
        default:
            return super.canFocus();
        }
    }

    /**
     * Arrow keys nudge the selection by one document unit, and other keys are not handled here.
     * With alt held both steps stay 0, so the key is still consumed and the overlay gets a zero
     * move.
     */
    @Override
    public final boolean onKeyEvent(ActionRecorder event, KeyCode key, boolean altHeld) {
        // These defaults are already the left-arrow step (-1, 0), which is why the first arrow
        // case assigns nothing.
        int dx = -1;
        int dy = 0;
        switch (kind) {
        case 0x2: {
            GameScreen4 impl0 = (GameScreen4) model;
            MapHost game = impl0.game;
            // Arrows count only while a balloon is selected. Otherwise the method returns false
            // without asking the superclass.
            if (game != null && game.selectedBalloon != null) {
                switch (key.ordinal()) {
                case 87:
                case 88:
                case 89:
                case 90: {
                    if (!altHeld) {
                        // arrow keys: left, right, up, down
                        switch (key.ordinal()) {
                        case 87:
                            break;
                        case 88:
                            dx = 1;
                            break;
                        case 89:
                            dy = -1;
                            dx = 0;
                            break;
                        case 90:
                            dx = 0;
                            dy = 1;
                            break;
                        default:
                            ErrorReporter.throwWithMessage(key, "Key not implemented: ");
                            return false;
                        }
                    } else {
                        dx = 0;
                    }
                    MapHost target = impl0.game;
                    // getOrAdd reuses the DragAction overlay for this balloon or adds one. The
                    // same overlay type is used when the balloon is dragged with the pointer.
                    DragAction bt = DragAction.getOrAdd(target, target.selectedBalloon);
                    CanvasDocument sb1 = impl0.game.getRenderContext();

                    // The offsets keep the running total, while applyOffset gets only this step.
                    // For example, three right presses leave offsetX at 3, and each call received
                    // dx = 1.
                    bt.offsetX += dx;
                    bt.offsetY += dy;

                    bt.applyOffset(sb1, dx, dy);
                    return true;
                }
                default:
                    break;
                }
            }
            return false;
        }
        case 0x3: {
            FrameEditorPanel p3 = (FrameEditorPanel) model;
            MapHost owner = p3.owner;
            // Kind 3 reacts only when the owner has at least one item. The nudge moves all items
            // together, not just a selected one.
            if (owner != null && owner.getItemCount() > 0) {
                switch (key.ordinal()) {
                case 87:
                case 88:
                case 89:
                case 90: {
                    if (!altHeld) {
                        // arrow keys: left, right, up, down
                        switch (key.ordinal()) {
                        case 87:
                            break;
                        case 88:
                            dx = 1;
                            break;
                        case 89:
                            dy = -1;
                            dx = 0;
                            break;
                        case 90:
                            dx = 0;
                            dy = 1;
                            break;
                        default:
                            ErrorReporter.throwWithMessage(key, "Key not implemented: ");
                            return false;
                        }
                    } else {
                        dx = 0;
                    }
                    MapHost dt = p3.owner;
                    TintedSprite[] items = dt.getItems();
                    DragWidget widget;
                    // An existing DragWidget overlay is reused only if canReuse accepts the
                    // current item array. Otherwise a new widget is created for all items.
                    if (!(dt.getOverlay() instanceof DragWidget) || !(widget = (DragWidget) dt.getOverlay()).canReuse(dt, items)) {
                        widget = DragWidget.create(dt, items);
                    }

                    CanvasDocument loc = p3.owner.getRenderContext();
                    // As with balloons, the origin accumulates the total move and drawItems is
                    // given only this step.
                    widget.originX += dx;
                    widget.originY += dy;
                    widget.drawItems(loc, dx, dy);
                    return true;
                }
                default:
                    break;
                }
            }
            return false;
        }
        default:
            // Kinds other than 2 and 3 keep the superclass key handling.
            return super.onKeyEvent(event, key, altHeld);
        }
    }

    @Override
    public final int getPreferredWidth(int height) {
        switch (kind) {
        case 0x0:
        case 0x1:
        case 0x2:
        case 0x3:
        case 0x4:
            return 0;
        case 0x5: {
            int[][] grid = ((TreeNode2) model).grid;
            if (grid != null)
                return grid[0].length * height / grid.length;
            return 0;
        }
        default: return 0;
        }
    }

    /**
     * Kind 0 needs 14 pixels, and kind 5 needs 25 pixels for each entry of the outer grid array
     * (grid.length). Kinds 1 to 4 report 0, and unknown kinds report 10.
     */
    @Override
    public final int getMinWidth() {
        switch (kind) {
        case 0x0:
            return 14;
        case 0x1:
        case 0x2:
        case 0x3:
        case 0x4:
            return 0;
        case 0x5: {
            int[][] grid = ((TreeNode2) model).grid;
            return grid == null ? 0 : grid.length * 25;
        }
        default: return 10;
        }
    }

    /**
     * Kinds 2 and 3 accept a point only when there is something to edit and the point is inside
     * the widget. A false result makes the pointer handlers reset through onDetach.
     */
    @Override
    public final boolean hitTestSelf(int x, int y) {
        switch (kind) {
        case 0x2:
            return ((GameScreen4) model).game.selectedBalloon != null
                && x >= 0 && x < width && y >= 0 && y < height;
        case 0x3:
            return ((FrameEditorPanel) model).owner.getItemCount() > 0
                && x >= 0 && x < width && y >= 0 && y < height;
        case 0x5:
            return x >= 0 && y >= 0 && x < width && y < height;
        default:
            return super.hitTestSelf(x, y);
        }
    }

    /**
     * Mirrors getPreferredWidth: rows * width / columns. For example, 3 rows of 4 columns at width
     * 80 gives 60.
     */
    @Override
    public final int getPreferredHeight(int width) {
        switch (kind) {
        case 0x0:
            return 14;
        case 0x1:
        case 0x2:
        case 0x3:
        case 0x4:
            return 0;
        case 0x5: {
            int[][] grid = ((TreeNode2) model).grid;
            if (grid != null)
                return grid.length * width / grid[0].length;
            return 0;
        }
        default: return 10;
        }
    }

    /**
     * Kind 5 needs 25 pixels for each entry of the first grid row (grid[0].length). All other
     * kinds report 0.
     */
    @Override
    public final int getMinHeight() {
        switch (kind) {
        case 0x0:
        case 0x1:
        case 0x2:
        case 0x3:
        case 0x4:
            return 0;
        case 0x5: {
            int[][] grid = ((TreeNode2) model).grid;
            return grid == null ? 0 : grid[0].length * 25;
        }
        default:
            return 0;
        }
    }

    /**
     * Colours are ARGB ints. The default branch comes first in the source, but Java still matches
     * cases 0 to 5 first, so it only runs for other kinds.
     */
    @Override
    public final void applyOverlay(Canvas canvas) {
        switch (kind) {
        default: {
            InteractionHistoryView actionHistory = (InteractionHistoryView) model;
            // Nothing is drawn until the view has a tooltipRef.
            if (actionHistory.tooltipRef != null) {
                int backgroundColor = 0x40000000;
                int reversedColor = 0xFFFF3600;
                int normalColor = 0xFFB0B0B0;
                int disabledColor = 0xFF404040;
                int disabledButtonColor = 0x40000000;

                int width2 = width;
                int height2 = height;
                canvas.fillRect(0.0F, 0.0F, width2, height2, backgroundColor);

                // one 8px bar every 10px, newest entry first
                int btnIndex = actionHistory.tooltipRef.entries.count - 1;
                // Because the offset starts at -1, bars begin at x = 0, 10, 20 and so on, and the
                // loop stops when the next slot would not fit. For example, width 35 gives bars at
                // 0, 10 and 20, then stops because 29 + 10 is not below 35.
                for (int offset = -1; offset + 10 < width2; offset += 10) {
                    // The colour choice has four outcomes. Slots past the oldest entry (index
                    // below 0) get the faint fill. Entries not set in `entries` get dark grey. Set
                    // entries get orange if set in `marks`, or light grey if not.
                    int buttonColor = btnIndex >= 0 ? actionHistory.tooltipRef.entries.isSet(btnIndex)
                        ? actionHistory.tooltipRef.marks.isSet(btnIndex) ? reversedColor : normalColor
                        : disabledColor : disabledButtonColor;
                    // Each bar is inset one pixel from the top and bottom.
                    canvas.fillRect(offset + 1, 1.0F, 8.0F, height2 - 2, buttonColor);
                    btnIndex -= 1;
                }
            }
            break;
        }
        // Draws a dark track, then a filled bar whose width is proportional to progress.
        case 0x0: {
            int width2 = width;
            float height2 = height;
            canvas.fillRect(0.0F, 0.0F, width2, height2, 0xFF363636);
            ProgressModel progressModel = (ProgressModel) model;
            ProgressState state = progressModel.progress;
            if (state != null) {
                long total = state.total;
                // A zero or negative total draws only the track, which also keeps the division
                // below from dividing by zero.
                if (total > 0L) {
                    // The model's `offset` is added to the done count before scaling.
                    long done = state.done + progressModel.offset;
                    long barWidth = width2;
                    // The long arithmetic keeps done * width from overflowing int. For example,
                    // done 30, total 120 and width 200 give 50.
                    long scaled = done * barWidth / total;
                    // A scaled width under 2 is raised to 2 so a started bar stays visible. A
                    // width above the track is left at the full track width.
                    if (scaled < 2L) {
                        barWidth = 2L;
                    } else if (scaled <= barWidth) {
                        barWidth = scaled;
                    }
                    canvas.fillRect(0.0F, 0.0F, barWidth, height2, 0xFFFFC600);
                }
            }
            break;
        }
        // Shows a crop of the listener's image around its peak point, centred in the widget.
        case 0x1: {
            int blankWidth = width;
            int blankHeight = height;
            LayerToolbar impl1 = (LayerToolbar) model;
            ImageDrawable dens = impl1.layerListener.getBounds();
            InnerRecord pager = impl1.layerListener;

            // The crop starts half of the smaller of the widget size and the frame size before the
            // peak. For example, peakX 300 with widget width 200 and frameWidth 100 gives 250.
            int offsX = pager.peakX - (blankWidth <= pager.frameWidth ? blankWidth : pager.frameWidth) / 2;
            int offsY = pager.peakY - (blankHeight <= pager.frameHeight ? blankHeight : pager.frameHeight) / 2;
            int sizeX, sizeY;

            if (offsX < 0) offsX = 0;
            // If the crop would run past the image's edge, it restarts at 0 and its size drops to
            // the smaller of the widget and the image. The vertical axis below does the same.
            if (offsX + blankWidth > dens.width) {
                sizeX = blankWidth <= dens.width ? blankWidth : dens.width;
                offsX = 0;
            } else {
                sizeX = blankWidth;
            }
            if (offsY < 0) offsY = 0;
            if (offsY + blankHeight > dens.height) {
                sizeY = blankHeight <= dens.height ? blankHeight : dens.height;
                offsY = 0;
            } else {
                sizeY = blankHeight;
            }

            // Any size left over when the crop is smaller than the widget is split evenly on both
            // sides.
            dens.drawScaled(canvas, (blankWidth - sizeX) / 2, (blankHeight - sizeY) / 2,
            sizeX, sizeY, offsX, offsY, sizeX, sizeY);

            // The outline sits one pixel outside the widget on every side.
            canvas.drawRect(-1.0F, -1.0F, blankWidth + 2, blankHeight + 2, 0x80000000);
            break;
        }
        case 0x2: {
            int width2 = width;
            int height2 = height;
            GameScreen4 impl0 = (GameScreen4) model;

            // A zero render height would divide by zero when the zoom is worked out, so nothing is
            // drawn then.
            if (impl0.game.getRenderContext().getHeight() <= 0) break;
            float widthF = width2;
            // The zoom is widget width divided by render-context height. For example, width 400
            // and height 800 give 0.5.
            float zoom = widthF / impl0.game.getRenderContext().getHeight();

            BalloonPopup rect = impl0.game.selectedBalloon;

            if (rect != null) {
                Rect2 r = rect.padding;
                // The clip is pushed only for balloons with tails and popped under the same test
                // further down. The two checks must stay paired.
                if (rect.hasTail) {
                    canvas.clipRect(0.0F, widthF, 0.0F, height2);
                }
                // The balloon's layout box is scaled into widget pixels and rounded before the
                // outlines are worked out.
                int rx = MathUtils.round(rect.layout.origin.x * zoom);
                int ry = MathUtils.round(rect.layout.origin.y * zoom);
                int rw = MathUtils.round(rect.layout.size.width * zoom);
                int rh = MathUtils.round(rect.layout.size.height * zoom);

                float dx = rx;
                float dy = ry;
                float dw = rw;
                float dh = rh;

                // The green outline is inset by the full padding, and the red one by
                // Balloon.halfSize of each padding value.
                float leftEdgeX = r.x * zoom + dx;
                float topEdgeY = r.y * zoom + dy;
                float rightEdgeX = dw - (r.x + r.y) * zoom;
                float bottomEdgeY = dh - (r.width + r.height) * zoom;

                float leftTailX = Balloon.halfSize(r.x) * zoom + dx;
                float topTailY = Balloon.halfSize(r.y) * zoom + dy;
                float rightTailX = dw - (Balloon.halfSize(r.x) + Balloon.halfSize(r.y)) * zoom;
                float bottomTailY = dh - (Balloon.halfSize(r.width) + Balloon.halfSize(r.height)) * zoom;
                // Bordered balloons get filled antialiased ellipses inside a layer closed by
                // endLayer. Other balloons get plain rectangle outlines.
                if (rect.style.bordered) {
                    canvas.setAntialias(true);
                    PolygonShape circle = RectRenderer.getCachedMesh(rightEdgeX - 1.0F, bottomEdgeY - 1.0F);
                    circle.setEllipse(leftEdgeX, topEdgeY, rightEdgeX - 1.0F, bottomEdgeY - 1.0F);
                    canvas.fillPolygon(circle, 0xFF00A000);
                    circle = RectRenderer.getCachedMesh(rightTailX - 1.0F, bottomTailY - 1.0F);
                    circle.setEllipse(leftTailX, topTailY, rightTailX - 1.0F, bottomTailY - 1.0F);
                    canvas.fillPolygon(circle, 0xFFFF0000);
                    canvas.endLayer();
                } else {
                    canvas.drawRect(leftEdgeX, topEdgeY, rightEdgeX - 1.0F, bottomEdgeY - 1.0F, 0xFF00A000);
                    canvas.drawRect(leftTailX, topTailY, rightTailX - 1.0F, bottomTailY - 1.0F, 0xFFFF0000);
                }
                if (rect.hasTail) {
                    canvas.popClip();
                }

                Font paint = Colors.font;
                Drawable dr0 = ActionHandler.resources.getDrawable(true);
                Drawable dr1 = ActionHandler.resources.getDrawable(false);
                float refZoom = impl0.game.zoom;

                // The handle box applies game.zoom on top of the widget-scaled rectangle.
                int bx = MathUtils.round(dx * refZoom);
                int by = MathUtils.round(dy * refZoom);
                int bw = MathUtils.round(dw * refZoom);
                int bh = MathUtils.round(dh * refZoom);

                // Mirrored balloons can have a negative size, so the box is flipped to positive
                // extents. For example, bx 100 with bw -40 becomes bx 60 with bw 40.
                if (bw < 0) {
                    bx += bw;
                    bw = -bw;
                }
                if (bh < 0) {
                    by += bh;
                    bh = -bh;
                }

                // Dividing the stroke scale by the zoom keeps outline thickness constant on
                // screen. Each drawable is closed by endPaint, and endBatch flushes them together.
                canvas.setStrokeScale(1.0F / refZoom);
                canvas.setColor(0xFF000000);
                dr1.paintBounds(canvas, bx, by, bw, bh);
                canvas.endPaint();

                canvas.setColor(0xFFFFFFFF);
                dr0.render(canvas, bx, by, bw, bh, canvas.getTimeMillis());
                canvas.endPaint();

                canvas.endBatch();
                // Each tail gets a line from its first point to its second, plus a 10-by-10 square
                // centred on each end (hence the -5 offset).
                for (int i = 0; i < rect.tails.size; i++) {
                    Range3 tail = rect.getTail(i);
                    canvas.setAntialias(true);
                    canvas.strokeRect(tail.first.x * zoom, tail.first.y * zoom,
                        tail.second.x * zoom, tail.second.y * zoom, 0xD0FF0000);
                    canvas.endLayer();
                    canvas.setVisible(true);
                    RectRenderer.drawRect(canvas,
                        tail.first.x * zoom - 5.0F, tail.first.y * zoom - 5.0F, 10.0F, 10.0F, 0xFFFF0000);
                    RectRenderer.drawRect(canvas,
                        tail.second.x * zoom - 5.0F, tail.second.y * zoom - 5.0F, 10.0F, 10.0F, 0xFFFF0000);
                    canvas.restoreVisibility();
                }

                // shaded bleed bands at both sides, each half of a quarter of the width
                int rot = width2 * 25 / 100 / 2;
                if (rot > 0) {
                    float bandWidth = rot;
                    float bandHeight = height2;
                    canvas.fillRect(0.0F, 0.0F, bandWidth, bandHeight, 0x80000000);
                    canvas.fillRect(width2 - rot, 0.0F, bandWidth, bandHeight, 0x80000000);

                    // Labels appear only when a band is wider than 50 pixels, which takes a widget
                    // at least 408 pixels wide.
                    if (rot > 50) {
                        int cy = height2 / 2;
                        int cx = rot / 2;
                        float cyF = cy;
                        int textY = cy - 25;

                        // The 500-by-50 text box is centred on the band's centre, and the two
                        // bands are rotated by 3π/2 and π/2, so the labels face opposite ways.
                        canvas.pushRotation(4.712389F, cx, cyF);
                        impl0.titleLabel.drawText(canvas,
                            "B L E E D", 0x40FFFFFF, cx - 250, textY, 500, 50,
                            Justification.CENTRED, Justification.CENTRED);
                        canvas.pushTransform();

                        int x = width2 - cx;
                        canvas.pushRotation(1.5707964F, x, cyF);
                        impl0.titleLabel.drawText(canvas,
                            "B L E E D", 0x40FFFFFF, x - 250, textY, 500, 50,
                            Justification.CENTRED, Justification.CENTRED);
                        canvas.pushTransform();
                    }
                }
            }
            break;
        }
        // Draws the selection drawables over every item of the owner, not over a single selection.
        case 0x3: {
            FrameEditorPanel panel = (FrameEditorPanel) model;
            // Skipped when the render height is 0, since that height is the divisor for dz.
            if (panel.owner.getRenderContext().getHeight() <= 0) {
                break;
            }

            float dz = (float) width / panel.owner.getRenderContext().getHeight();
            Font paint = Colors.font;
            Drawable dr0 = ActionHandler.resources.getDrawable(true);
            Drawable dr1 = ActionHandler.resources.getDrawable(false);
            float zm = panel.owner.zoom;
            for (int k = 0; k < panel.owner.getItemCount(); k++) {
                TintedSprite placement = panel.owner.getItem(k);
                // The combined scale is owner zoom times widget-to-document ratio. Negative sizes
                // are normalised just as for balloons.
                float scale = zm * dz;

                int x = MathUtils.round(placement.left * scale);
                int y = MathUtils.round(placement.top * scale);
                int w = MathUtils.round(placement.width * scale);
                int h = MathUtils.round(scale * placement.height);

                if (w < 0) {
                    x += w;
                    w = -w;
                }
                if (h < 0) {
                    y += h;
                    h = -h;
                }

                // Dividing the stroke scale by the owner zoom keeps line thickness steady as the
                // zoom changes.
                canvas.setStrokeScale(1.0F / zm);
                canvas.setColor(0xFF000000);
                dr1.paintBounds(canvas, x, y, w, h);
                canvas.endPaint();

                canvas.setColor(0xFFFFFFFF);
                dr0.render(canvas, x, y, w, h, canvas.getTimeMillis());
                canvas.endPaint();
                canvas.endBatch();
            }

            break;
        }
        // Draws a scaled overview of the selected balloon, every item and the visible area,
        // clipped to the widget.
        case 0x4: {
            int width2 = width;
            int height2 = height;
            EditorPanel editor = (EditorPanel) model;
            // As in the code, `rw` comes from the render context's height and `rh` from its width.
            // They divide the x and y values respectively.
            int rw = editor.model.getRenderContext().getHeight();
            int rh = editor.model.getRenderContext().getWidth();
            // The clip covers all overview drawing and is popped at the end of this branch.
            canvas.clipRect(0.0F, width2, 0.0F, height2);
            // A zero document size would divide by zero, so content and the area box are skipped
            // then.
            if (rw != 0 && rh != 0) {
                Font paint = Colors.font;
                Drawable dr0 = ActionHandler.resources.getDrawable(true);
                Drawable dr1 = ActionHandler.resources.getDrawable(false);
                BalloonPopup balloon = editor.model.selectedBalloon;
                if (balloon != null) {
                    // Document units map to widget pixels by value * widget size / document size.
                    // For example, origin x 500 with widget width 100 and rw 1000 gives 50.
                    int x = balloon.layout.origin.x * width2 / rw;
                    int y = balloon.layout.origin.y * height2 / rh;
                    int w = balloon.layout.size.width * width2 / rw;
                    int h = balloon.layout.size.height * height2 / rh;
                    if (w < 0) {
                        x += w;
                        w = -w;
                    }
                    if (h < 0) {
                        y += h;
                        h = -h;
                    }
                    canvas.setColor(0xFF000000);
                    dr1.paintBounds(canvas, x, y, w, h);
                    canvas.endPaint();
                    canvas.setColor(0xFFFFFFFF);
                    dr0.render(canvas, x, y, w, h, canvas.getTimeMillis());
                    canvas.endPaint();
                }
                for (int k = 0; k < editor.model.getItemCount(); k++) {
                    TintedSprite item = editor.model.getItem(k);
                    int x = item.left * width2 / rw;
                    int y = item.top * height2 / rh;
                    int w = item.width * width2 / rw;
                    int h = item.height * height2 / rh;
                    if (w < 0) {
                        x += w;
                        w = -w;
                    }
                    if (h < 0) {
                        y += h;
                        h = -h;
                    }
                    canvas.setColor(0xFF000000);
                    dr1.paintBounds(canvas, x, y, w, h);
                    canvas.endPaint();
                    canvas.setColor(0xFFFFFFFF);
                    dr0.render(canvas, x, y, w, h, canvas.getTimeMillis());
                    canvas.endPaint();
                }
            }
            if (rw != 0 && rh != 0) {
                // visible area, clamped to the widget
                int sx = editor.model.visibleArea.origin.x * width2 / rw;
                int sy = editor.model.visibleArea.origin.y * height2 / rh;
                int sw = editor.model.visibleArea.size.width * width2 / rw;
                int sh = editor.model.visibleArea.size.height * height2 / rh;
                int left;
                if (sx < 0) {
                    left = 0;
                } else {
                    left = sx >= width2 ? width2 - 1 : sx;
                }
                // The box is trimmed so it ends at the widget edge. For example, with width 100,
                // left 90 and sw 30, the width becomes 10.
                int boxWidth = left + sw > width2 ? width2 - left : sw;
                int top;
                if (sy < 0) {
                    top = 0;
                } else {
                    top = sy >= height2 ? height2 - 1 : sy;
                }
                int boxHeight = top + sh > height2 ? height2 - top : sh;
                // An outer rectangle plus one inset by a pixel gives a two-pixel red frame.
                canvas.drawRect(left + 1, top + 1, boxWidth - 2, boxHeight - 2, 0xFFFF0000);
                canvas.drawRect(left, top, boxWidth, boxHeight, 0xFFFF0000);
            }
            canvas.popClip();
            break;
        }
        // Each grid value is drawn as a cell filled with that value as its ARGB colour.
        case 0x5: {
            TreeNode2 impl4 = (TreeNode2) model;

            int[][] grid = impl4.grid;
            if (grid != null) {
                int width2 = width;
                int height2 = height;

                int cols = grid[0].length;
                int rows = grid.length;

                for (int y = 0; y < rows; y++) {
                    for (int x = 0; x < cols; x++) {
                        // Cell edges use integer division, so cells tile the widget exactly. For
                        // example, width 100 with 3 columns gives edges at 0, 33, 66 and 100.
                        int x0 = x * width2 / cols;
                        int y0 = y * height2 / rows;
                        int x1 = (x + 1) * width2 / cols;
                        int y1 = (y + 1) * height2 / rows;

                        // The cell keeps a 1-pixel margin before it and 2 pixels after it. It
                        // starts at x0 + 1 and is x1 - x0 - 3 wide.
                        int cw = x1 - (x0 + 2) - 1;
                        int ch = y1 - (y0 + 2) - 1;
                        float left = x0 + 1;
                        float top = y0 + 1;
                        float cellWidth = cw;
                        float cellHeight = ch;
                        canvas.fillRect(left, top, cellWidth, cellHeight, impl4.grid[y][x]);

                        // Matching is by value, so every cell holding the pressed value (`offset`)
                        // or the committed value (`depth`) gets the outline. The dashed line's
                        // width is set from canvas.getTimeMillis(), so it changes as time passes.
                        if (impl4.selection != null && impl4.offset == impl4.grid[y][x]) {
                            canvas.drawRect(left, top, cellWidth, cellHeight, 0xFF000000);
                            canvas.setDashLength(8.0F);
                            canvas.setLineWidth(canvas.getTimeMillis() / 10.0F);
                            canvas.drawLine(left, top, cellWidth, cellHeight);
                            canvas.flushBatch();
                            canvas.resetPaint();
                        } else if (impl4.depth == impl4.grid[y][x]) {
                            canvas.drawRect(left, top, cellWidth, cellHeight, 0xFF000000);
                            canvas.setDashLength(8.0F);
                            canvas.setLineWidth(canvas.getTimeMillis() / 10.0F);
                            canvas.drawLine(left, top, cellWidth, cellHeight);
                            canvas.flushBatch();
                            canvas.resetPaint();
                        }
                    }
                }
            }
            break;
        }
        }
    }

    @Override
    public final void setRenderer(Canvas canvas) {

    }

    /**
     * Converts a widget point into document units and stores it as the host's scroll target. For
     * example, px 50 with widget width 100 and rw 1000 gives 500. A zero-sized widget ignores the
     * call.
     */
    public final void updateCursor(int px, int py) {
        EditorPanel eiw = (EditorPanel) model;
        int width = this.width;
        int height = this.height;

        if (width != 0 && height != 0) {
            int rw = eiw.model.getRenderContext().getHeight();
            int rh = eiw.model.getRenderContext().getWidth();

            MapHost dt = eiw.model;

            px = px * rw / width;
            py = py * rh / height;

            dt.scrollTarget.x = px;
            dt.scrollTarget.y = py;
        }
    }

    /**
     * Handles pointer input for balloon editing in three phases. If a drag is under way
     * (`selection` set), a release ends it and a held pointer continues the move, tail drag or
     * resize. Otherwise the point is tested against tail ends, resize handles and the balloon
     * body. A press records the start state, and the cursor is updated to match.
     */
    public final boolean handleLevelPointer(boolean held, int x, int y, GestureTracker event) {
        boolean gesture = event.hasActiveGesture();
        GameScreen4 action = (GameScreen4) model;
        MapHost game = action.game;
        // A multi-pointer gesture cancels editing by clearing the host's selection and consumes
        // the event.
        if (gesture) {
            game.clearSelection();
            return true;
        }

        if (game.selectedBalloon == null) return false;

        float zoom = game.zoom;
        // Pointer and widget sizes are turned into document units by dividing by the zoom. For
        // example, x 300 at zoom 1.5 gives 200.
        x = MathUtils.round(x / zoom);
        y = MathUtils.round(y / zoom);
        int width = MathUtils.round(this.width / zoom);
        int height = MathUtils.round(this.height / zoom);

        BalloonPopup selection = action.selection;
        if (selection != null) {
            // Releasing ends the drag by dropping the selection, the handle and the host overlay.
            // The cursor in dragState stays until onDetach or the next cursor change.
            if (!held) {
                action.selection = null;
                action.hoverTarget = null;
                action.game.overlay = null;
                return true;
            }

            // Movement is measured from the press position. ox, oy, ow and oh are the balloon's
            // origin and size as stored on press, in zoomLevel, selectedRow, selectedColumn and
            // hoverIndex.
            int moveX = x - action.scrollX;
            int moveY = y - action.scrollY;

            int ox = action.zoomLevel;
            int oy = action.selectedRow;

            int ow = action.selectedColumn;
            int oh = action.hoverIndex;

            // With no handle direction, the drag either moves one tail end (tail index 0 or more)
            // or the whole balloon (tail index -1).
            if (action.hoverTarget == null) {
                int tailIndex = action.selectedIndex;
                boolean dirty = action.dirty;
                if (tailIndex >= 0) {
                    // dragging one end of a tail
                    DragTool dt;
                    // `dirty` is set by the press, so the first held event of a drag always builds
                    // a new DragTool. Later events reuse the host's overlay while it still targets
                    // the same child index and tail index.
                    if (dirty) {
                        action.dirty = false;
                        MapHost host = action.game;
                        dt = new DragTool(host.getRenderContext().comicSource, selection, tailIndex);
                        host.setOverlay(dt);
                    } else {
                        MapHost host = action.game;
                        if (!(host.getOverlay() instanceof DragTool)
                                || (dt = (DragTool) host.getOverlay()).layerId != host.getRenderContext().comicSource.indexOfChild(selection)
                                || dt.index != tailIndex) {
                            dt = new DragTool(host.getRenderContext().comicSource, selection, tailIndex);
                            host.setOverlay(dt);
                        }
                    }

                    Range3 line = action.selection.getTail(action.selectedIndex);
                    boolean moved = action.moved;
                    MapHost host = action.game;
                    // `moved` is set on press when the first end of the tail was grabbed. The step
                    // is the distance from that end to the pointer, so the end follows the
                    // pointer, and the other end gets 0, 0.
                    if (moved) {
                        CanvasDocument sb1 = host.getRenderContext();
                        int dx = x - line.first.x;
                        int dy = y - line.first.y;

                        dt.dx += dx;
                        dt.dy += dy;

                        dt.endDx = dt.endDx;
                        dt.endDy = dt.endDy;

                        dt.applyOffsets(sb1, dx, dy, 0, 0);
                        return true;
                    }
                    // Second-end drag: only the end offsets accumulate, and applyOffsets moves
                    // only the second point.
                    CanvasDocument sb1 = host.getRenderContext();
                    int dx = x - line.second.x;
                    int dy = y - line.second.y;

                    dt.dx = dt.dx;
                    dt.dy = dt.dy;

                    dt.endDx += dx;
                    dt.endDy += dy;

                    dt.applyOffsets(sb1, 0, 0, dx, dy);
                    return true;
                }

                DragAction a;
                // As with tails, the first held event of a drag creates a new DragAction, and
                // later ones go through getOrAdd.
                if (dirty) {
                    action.dirty = false;
                    MapHost host = action.game;
                    a = new DragAction(host.getRenderContext().comicSource, selection);
                    host.setOverlay(a);
                } else {
                    a = DragAction.getOrAdd(action.game, selection);
                }
                CanvasDocument sb1 = action.game.getRenderContext();

                // The step is press origin plus movement minus the current origin, so after
                // applying it the origin equals press origin plus movement. For example, origin
                // 100, moved 30 and current 120 give dx 10, ending at 130.
                int dx = ox + moveX - action.selection.layout.origin.x;
                int dy = oy + moveY - action.selection.layout.origin.y;

                a.offsetX += dx;
                a.offsetY += dy;

                a.applyOffset(sb1, dx, dy);
                return true;
            }

            // Resizing reuses the host's ScaleControl only while it targets the same child index.
            // A fresh drag always starts a new one.
            ScaleControl r;
            if (action.dirty) {
                action.dirty = false;
                MapHost host = action.game;
                r = new ScaleControl(host.getRenderContext().comicSource, selection);
                host.setOverlay(r);
            } else {
                MapHost host = action.game;
                if (!(host.getOverlay() instanceof ScaleControl)
                        || (r = (ScaleControl) host.getOverlay()).targetIndex != host.getRenderContext().comicSource.indexOfChild(selection)) {
                    r = new ScaleControl(host.getRenderContext().comicSource, selection);
                    host.setOverlay(r);
                }
            }

            int cx;
            int cy;
            int cw;
            int ch;

            // The new bounds are worked out per handle. 0 moves the origin-side y edge, 2 the far
            // x edge, 4 the far y edge and 6 the origin-side x edge, and odd ordinals combine
            // their two neighbours. For example, oy 50, oh 100 and moveY 10 under case 0 give cy
            // 60 and ch 90.
            switch (action.hoverTarget.ordinal()) {
            case 0:
                cx = ox;
                cy = oy + moveY;
                cw = ow;
                ch = oh - moveY;
                break;
            case 1:
                cx = ox;
                cy = oy + moveY;
                cw = moveX + ow;
                ch = oh - moveY;
                break;
            case 2:
                cx = ox;
                cy = oy;
                cw = moveX + ow;
                ch = oh;
                break;
            case 3:
                cx = ox;
                cy = oy;
                cw = moveX + ow;
                ch = moveY + oh;
                break;
            case 4:
                cx = ox;
                cy = oy;
                cw = ow;
                ch = moveY + oh;
                break;
            case 5:
                cx = ox + moveX;
                cy = oy;
                cw = ow - moveX;
                ch = moveY + oh;
                break;
            case 6:
                cx = ox + moveX;
                cy = oy;
                cw = ow - moveX;
                ch = oh;
                break;
            case 7:
                cx = ox + moveX;
                cy = oy + moveY;
                cw = ow - moveX;
                ch = oh - moveY;
                break;
            default:
                ErrorReporter.throwWithPrefix(action.hoverTarget, "Direction not implemented: ");
                return false;
            }

            // Sizes of 16 units or less are not applied, but the event is still consumed.
            if (cw > 16 && ch > 16) {
                // If fitsWithin accepts the full new size, it is applied directly.
                if (BalloonCommand.fitsWithin(action.selection, cw, ch)) {
                    r.apply(action.game.getRenderContext(), cx, cy, cw, ch);
                    return true;
                }

                // fall back to the last accepted bounds and change only one side
                if (r.minX != Integer.MIN_VALUE) ox = r.minX;
                if (r.minY != Integer.MIN_VALUE) oy = r.minY;
                if (r.maxX != Integer.MIN_VALUE) ow = r.maxX;
                if (r.maxY != Integer.MIN_VALUE) oh = r.maxY;

                // The two single-dimension tries are ordered by comparing ratios. For example, ow
                // 100, oh 50, cw 120 and ch 70 give 7000 > 6000, so the width-only change is tried
                // first.
                if (ow * ch <= oh * cw) {
                    if (BalloonCommand.fitsWithin(action.selection, ow, ch)) {
                        r.apply(action.game.getRenderContext(), ox, cy, ow, ch);
                        return true;
                    }
                    if (BalloonCommand.fitsWithin(action.selection, cw, oh)) {
                        r.apply(action.game.getRenderContext(), cx, oy, cw, oh);
                        return true;
                    }
                } else {
                    if (BalloonCommand.fitsWithin(action.selection, cw, oh)) {
                        r.apply(action.game.getRenderContext(), cx, oy, cw, oh);
                        return true;
                    }
                    if (BalloonCommand.fitsWithin(action.selection, ow, ch)) {
                        r.apply(action.game.getRenderContext(), ox, cy, ow, ch);
                        return true;
                    }
                }
            }
            // Reached when no size was accepted or the size was too small, and it still reports
            // the event handled.
            return true;
        }

        // Outside the widget, hover state is reset and the event is left unhandled.
        if (!hitTestSelf(x, y)) {
            onDetach();
            return false;
        }

        BalloonPopup bx = action.game.selectedBalloon;
        boolean begin = false;
        int idx = -1;
        BalloonPopup hit = null;

        // tail ends within 20 units of the pointer
        for (int i = 0; i < bx.tails.size; i++) {
            Range3 line = bx.getTail(i);

            // Each tail end is clamped into the widget before measuring, and 400 is 20 squared.
            // Later matches overwrite earlier ones, so the second end and higher tail indices win.
            // `begin` is true only when the first end won.
            long dx = x - MathUtils.clamp(line.first.x, 0, width - 1);
            long dy = y - MathUtils.clamp(line.first.y, 0, height - 1);
            if (dy * dy + dx * dx <= 400L) {
                begin = true;
                idx = i;
                hit = bx;
            }

            dx = x - MathUtils.clamp(line.second.x, 0, width - 1);
            dy = y - MathUtils.clamp(line.second.y, 0, height - 1);
            if (dy * dy + dx * dx <= 400L) {
                idx = i;
                hit = bx;
                begin = false;
            }
        }

        Direction term;
        BalloonPopup target = bx;
        if (hit == null) {
            int minX = bx.layout.origin.x;
            int minY = bx.layout.origin.y;
            int maxX = minX + bx.layout.size.width;
            int maxY = minY + bx.layout.size.height;

            // The grip is 12 screen pixels in document units, but never less than 1. For example,
            // zoom 2 gives 6.
            int grip = MathUtils.round(12.0F / zoom);
            term = Direction.nearest(1 >= grip ? 1 : grip, x, y, minX, minY, maxX, maxY);

            // With no handle near the pointer, a point outside the balloon's normalised bounds
            // sets the target to null (hit is null here), and the method then detaches. A point
            // inside means a whole-balloon move.
            if (term == null) {
                if (x < (minX <= maxX ? minX : maxX) || y < (minY <= maxY ? minY : maxY)
                        || x > (minX < maxX ? maxX : minX) || y > (minY >= maxY ? minY : maxY)) {
                    target = hit;
                }
                term = null;
            }
        } else {
            target = hit;
            term = null;
        }

        if (target == null) {
            onDetach();
            return false;
        }

        // A press stores everything the held branch needs: start pointer, start bounds, target,
        // handle, tail index and which end. `dirty` tells the first held event to build a fresh
        // overlay.
        if (held) {
            action.dirty = true;

            action.scrollX = x;
            action.scrollY = y;

            action.zoomLevel = target.layout.origin.x;
            action.selectedRow = target.layout.origin.y;

            action.selectedColumn = target.layout.size.width;
            action.hoverIndex = target.layout.size.height;

            action.selection = target;
            action.hoverTarget = term;

            action.selectedIndex = idx;
            action.moved = begin;
        }

        Position k;

        if (term != null) {
            // a mirrored balloon shows the mirrored resize cursor
            if (target.layout.size.width < 0 ^ target.layout.size.height < 0) {
                Direction[] directions = Direction.DIRECTIONS;
                term = directions[MathUtils.wrap(directions.length - term.ordinal(), directions.length)];
            }

            Font paint = Colors.font;
            k = ActionHandler.resources.getCursor(term);
        } else {
            Font paint = Colors.font;
            k = ActionHandler.resources.getDefaultCursor();
        }

        // The cursor changes only when it differs from the stored one: the previous one is popped
        // and the new one pushed and stored. If there is no link handler, dragState is left
        // unchanged.
        if (k != action.dragState) {
            MouseInput h = ActionHandler.getLinkHandler();
            if (h != null) {
                Position previous = action.dragState;
                if (previous != null)
                    h.popCursor(previous);
                action.dragState = k;
                if (k != null) {
                    h.pushCursor2(k);
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Handles pointer input for frame items, structured like handleLevelPointer but without tail
     * ends. Moves go through DragWidget, covering every item while shift is down, and resizes go
     * through ScaleEffect. Corner handles keep the aspect ratio.
     */
    public final boolean handleWorldPointer(boolean held, int x, int y, GestureTracker event) {
        boolean gesture = event.hasActiveGesture();
        FrameEditorPanel imp = (FrameEditorPanel) model;
        MapHost owner = imp.owner;
        if (gesture) {
            owner.clearSelection();
            return true;
        }

        // With no items there is nothing to edit, so the event is not handled.
        if (owner.getItemCount() <= 0) return false;

        float zoom = imp.owner.zoom;
        x = MathUtils.round(x / zoom);
        y = MathUtils.round(y / zoom);

        TintedSprite frame = imp.selectedFrame;
        if (frame != null) {
            if (held) {
                int moveX = x - imp.scrollX;
                int moveY = y - imp.scrollY;

                int ox = imp.zoomLevel;
                int oy = imp.selectedRow;

                int ow = imp.selectedColumn;
                int oh = imp.hoverIndex;

                Direction qq1 = imp.hoverTarget;
                boolean dirty = imp.dirty;
                if (qq1 == null) {
                    DragWidget vt1;
                    if (dirty) {
                        imp.dirty = false;
                        // Shift is read on every held event. Holding shift moves every item,
                        // otherwise only the selected frame moves. An existing DragWidget is
                        // reused only if canReuse accepts the chosen array, and the first event
                        // after a press always creates a new one.
                        boolean shift = ActionHandler.getInputState().stage.isShiftDown();
                        MapHost host = imp.owner;
                        if (shift) {
                            vt1 = DragWidget.create(host, host.getItems());
                        } else {
                            vt1 = DragWidget.create(host, imp.selectedFrame);
                        }
                    } else {
                        boolean shift = ActionHandler.getInputState().stage.isShiftDown();
                        MapHost host = imp.owner;
                        if (shift) {
                            TintedSprite[] items = host.getItems();
                            if (host.getOverlay() instanceof DragWidget) {
                                vt1 = (DragWidget) host.getOverlay();
                                if (!vt1.canReuse(host, items)) {
                                    vt1 = DragWidget.create(host, items);
                                }
                            } else {
                                vt1 = DragWidget.create(host, items);
                            }
                        } else {
                            TintedSprite[] items = {imp.selectedFrame};
                            if (host.getOverlay() instanceof DragWidget) {
                                vt1 = (DragWidget) host.getOverlay();
                                if (!vt1.canReuse(host, items)) {
                                    vt1 = DragWidget.create(host, items);
                                }
                            } else {
                                vt1 = DragWidget.create(host, items);
                            }
                        }
                    }
                    imp.owner.overlay = vt1;
                    CanvasDocument sb1 = imp.owner.getRenderContext();
                    TintedSprite moving = imp.selectedFrame;

                    // As with balloons, the step is press position plus movement minus the current
                    // left and top, so the frame tracks the pointer exactly.
                    int dx = ox + moveX - moving.left;
                    int dy = oy + moveY - moving.top;

                    vt1.originX += dx;
                    vt1.originY += dy;

                    vt1.drawItems(sb1, dx, dy);
                    return true;
                }

                ScaleEffect xt1;
                // The first held event after a press always creates a new ScaleEffect. Later
                // events reuse the overlay if canReuse accepts the frame.
                if (dirty) {
                    imp.dirty = false;
                    xt1 = ScaleEffect.create(imp.owner, frame);
                } else {
                    MapHost host = imp.owner;
                    TintedSprite[] items = {frame};
                    if (host.getOverlay() instanceof ScaleEffect) {
                        xt1 = (ScaleEffect) host.getOverlay();
                        if (!xt1.canReuse(host, items)) {
                            xt1 = ScaleEffect.create(host, items);
                        }
                    } else {
                        xt1 = ScaleEffect.create(host, items);
                    }
                }

                imp.owner.overlay = xt1;
                // corner handles keep the aspect ratio
                switch (imp.hoverTarget.ordinal()) {
                case 0:
                    xt1.update(imp.owner.getRenderContext(), ox, oy + moveY, ow, oh - moveY);
                    return true;
                // The larger relative growth wins and the other side is derived from it. For
                // example, ow 100, oh 50, w 140 and h 60 give 7000 > 6000, so h becomes 70,
                // keeping 2:1. Zero press sizes skip the division.
                case 1: {
                    int w = ow + moveX;
                    int h = oh - moveY;
                    int x2 = w * oh;
                    int y2 = ow * h;
                    if (x2 > y2) {
                        if (ow != 0) h = x2 / ow;
                    } else if (oh != 0) w = y2 / oh;
                    int gw = w - ow;
                    int gh = oh - h;
                    // The y origin moves by the height change so the far y edge stays fixed.
                    xt1.update(imp.owner.getRenderContext(), ox, oy + gh, ow + gw, oh - gh);
                    return true;
                }
                case 2:
                    xt1.update(imp.owner.getRenderContext(), ox, oy, ow + moveX, oh);
                    return true;
                case 3: {
                    int w = ow + moveX;
                    int h = oh + moveY;
                    int x2 = w * oh;
                    int y2 = ow * h;
                    if (x2 > y2) {
                        if (ow != 0) h = x2 / ow;
                    } else if (oh != 0) w = y2 / oh;
                    int gw = w - ow;
                    int gh = h - oh;
                    xt1.update(imp.owner.getRenderContext(), ox, oy, ow + gw, oh + gh);
                    return true;
                }
                case 4:
                    xt1.update(imp.owner.getRenderContext(), ox, oy, ow, oh + moveY);
                    return true;
                case 5: {
                    int w = ow - moveX;
                    int h = oh + moveY;
                    int x2 = w * oh;
                    int y2 = ow * h;
                    if (x2 > y2) {
                        if (ow != 0) h = x2 / ow;
                    } else if (oh != 0) w = y2 / oh;
                    int gw = ow - w;
                    int gh = h - oh;
                    // The x origin moves by the width change so the far x edge stays fixed.
                    xt1.update(imp.owner.getRenderContext(), ox + gw, oy, ow - gw, oh + gh);
                    return true;
                }
                case 6:
                    xt1.update(imp.owner.getRenderContext(), ox + moveX, oy, ow - moveX, oh);
                    return true;
                case 7: {
                    int w = ow - moveX;
                    int h = oh - moveY;
                    int x2 = w * oh;
                    int y2 = ow * h;
                    if (x2 > y2) {
                        if (ow != 0) h = x2 / ow;
                    } else if (oh != 0) w = y2 / oh;
                    int gw = ow - w;
                    int gh = oh - h;
                    // Both origins move so the far corner stays fixed.
                    xt1.update(imp.owner.getRenderContext(), ox + gw, oy + gh, ow - gw, oh - gh);
                    return true;
                }
                default:
                    ErrorReporter.throwWithPrefix(imp.hoverTarget, "Direction not implemented: ");
                    return false;
                }
            }
            // A release ends the drag and removes the overlay.
            imp.selectedFrame = null;
            imp.hoverTarget = null;
            imp.owner.overlay = null;
            return true;
        }

        if (hitTestSelf(x, y)) {
            TintedSprite term = null;
            Direction qq1 = null;

            // Items are tested in index order, and the first one whose handle or body contains the
            // point wins.
            for (int i = 0; i < imp.owner.getItemCount(); i++) {
                TintedSprite item = imp.owner.getItem(i);

                int left = item.left;
                int top = item.top;
                int right = left + item.width;
                int bottom = top + item.height;

                int grip = MathUtils.round(12.0F / zoom);
                if (1 >= grip) grip = 1;
                qq1 = Direction.nearest(grip, x, y, left, top, right, bottom);

                // With no handle near the point, an item is skipped unless the point lies inside
                // its normalised bounds, so frames with negative sizes still test correctly.
                if (qq1 == null) {
                    if (x < (left <= right ? left : right) || y < (top <= bottom ? top : bottom))
                        continue;
                    if (x > (left < right ? right : left))
                        continue;
                    if (y > (top < bottom ? bottom : top))
                        continue;
                }
                term = item;
                break;
            }

            if (term != null) {
                // A press records the start pointer, the frame's bounds, the frame and the handle,
                // and marks the drag as new.
                if (held) {
                    imp.dirty = true;

                    imp.scrollX = x;
                    imp.scrollY = y;

                    imp.zoomLevel = term.left;
                    imp.selectedRow = term.top;

                    imp.selectedColumn = term.width;
                    imp.hoverIndex = term.height;

                    imp.selectedFrame = term;
                    imp.hoverTarget = qq1;
                }

                Position k;

                if (qq1 != null) {
                    // a mirrored frame shows the mirrored resize cursor
                    if (term.width < 0 ^ term.height < 0) {
                        Direction[] directions = Direction.DIRECTIONS;
                        qq1 = directions[MathUtils.wrap(directions.length - qq1.ordinal(), directions.length)];
                    }

                    Font paint = Colors.font;
                    k = ActionHandler.resources.getCursor(qq1);
                } else {
                    Font paint = Colors.font;
                    k = ActionHandler.resources.getDefaultCursor();
                }

                if (k != imp.dragState) {
                    MouseInput h = ActionHandler.getLinkHandler();
                    if (h != null) {
                        Position previous = imp.dragState;
                        if (previous != null)
                            h.popCursor(previous);
                        imp.dragState = k;
                        if (k != null) h.pushCursor2(k);
                    }
                }
                return true;
            }
            onDetach();
            return false;
        }
        // Outside the widget, press and hover state are reset and the event is not handled.
        onDetach();
        return false;
    }

    @Override
    public final boolean onDragEvent(boolean b0, boolean b1, int x, int y, GestureTracker event) {
        switch (kind) {
        case 0x2:
            return handleLevelPointer(b0 || b1, x, y, event);
        case 0x3:
            return handleWorldPointer(b0 || b1, x, y, event);
        case 0x4:
            if (!b0 && !b1) return false;
            updateCursor(x, y);
            return true;
        // The grid picker is a small state machine. Hovering marks a cell ROLL, pressing marks it
        // PUSH and stores its value in `offset`, and releasing while PUSH commits the value under
        // the pointer as `depth` and notifies the model.
        case 0x5: {
            TreeNode2 impl4 = (TreeNode2) model;
            if (enabledState != Enabled.DISABLED) {
                int width = this.width;
                int[][] grid = impl4.grid;
                int[] firstRow = grid[0];

                // The integer cell size is the divisor, so the widget must be at least as wide and
                // tall as the column and row counts. For example, width 100 with 3 columns gives
                // 33, and x 70 falls in column 2.
                int col = x / (width / firstRow.length);
                int row = y / (height / grid.length);

                // Points outside the grid read as 0, and value 0 is treated as no cell, so it can
                // never be picked.
                int idx = (col >= 0 && col < firstRow.length && row >= 0 && row < grid.length)
                    ? grid[row][col] : 0;

                if (hitTestSelf(x, y) && idx != 0) {
                    // While PUSH is active, a held pointer changes nothing, so `offset` keeps the
                    // value first pressed.
                    if (impl4.selection != TransitionType.PUSH) {
                        if (!b0 && !b1) impl4.selection = TransitionType.ROLL;
                        else impl4.selection = TransitionType.PUSH;

                        impl4.offset = idx;
                    } else if (!b0 && !b1) {
                        impl4.selection = null;
                        impl4.offset = 0;

                        impl4.depth = idx;
                        TreeModel model = impl4.model;
                        if (model != null) model.onSelected(idx);
                    }
                } else {
                    // Leaving the grid or reaching an empty cell during a press cancels it. A
                    // hover highlight is left as it is.
                    if (impl4.selection == TransitionType.PUSH) {
                        impl4.selection = null;
                        impl4.offset = 0;
                    }
                }
            } else {
                // A disabled grid drops any highlight and leaves the event unhandled.
                impl4.selection = null;
                impl4.offset = 0;
                return false;
            }
            return true;
        }
        default:
            return super.onDragEvent(b0, b1, x, y, event);
        }
    }

    @Override
    public final boolean onScroll(int bi, boolean b0, float fv, int x, int y, GestureTracker event) {
        switch (kind) {
        case 0x2:
            return handleLevelPointer(b0, x, y, event);
        case 0x3:
            return handleWorldPointer(b0, x, y, event);
        case 0x4:
            if (!b0) return false;
            updateCursor(x, y);
            return true;
        case 0x5: {
            TreeNode2 impl4 = (TreeNode2) model;
            if (enabledState != Enabled.DISABLED) {
                int width = this.width;
                int[][] grid = impl4.grid;
                int[] firstRow = grid[0];

                int col = x / (width / firstRow.length);
                int row = y / (height / grid.length);

                int idx = (col >= 0 && col < firstRow.length && row >= 0 && row < grid.length)
                    ? grid[row][col] : 0;

                if (hitTestSelf(x, y) && idx != 0) {
                    if (impl4.selection != TransitionType.PUSH) {
                        // The pointer count plays the role of the held flag here. Any pointer down
                        // starts PUSH, and none clears the highlight instead of setting ROLL.
                        if (event.pointerCount > 0) {
                            impl4.selection = TransitionType.PUSH;
                            impl4.offset = idx;
                        } else {
                            impl4.selection = null;
                            impl4.offset = 0;
                        }
                    } else if (event.pointerCount == 0) {
                        impl4.selection = null;
                        impl4.offset = 0;

                        impl4.depth = idx;
                        TreeModel model = impl4.model;
                        if (model != null) model.onSelected(idx);
                    }
                } else {
                    if (impl4.selection == TransitionType.PUSH) {
                        impl4.selection = null;
                        impl4.offset = 0;
                    }
                }
            } else {
                impl4.selection = null;
                impl4.offset = 0;
                return false;
            }
            return true;
        }
        default:
            return super.onScroll(bi, b0, fv, x, y, event);
        }
    }
}
