/*
 * One input layer behaves in three ways, chosen by mode, and each way reads its own kind of
 * target: mode 0 serves a play state, mode 1 a scenario screen, and any other value an editor
 * panel. The first constructor fixes mode 0 with a play state. The second takes mode from its
 * caller. Input, key and paint handling each do their mode's work and then defer to the parent
 * layer. The exception is the mode 0 key handler, which can handle a key itself.
 */
package unnamed;

public final class DualModeLayer extends SelectionPanel3 {
    public final byte mode;
    public final Object target;

    public DualModeLayer(StatePlay play) {
        super();
        this.mode = 0;
        this.target = play;
    }

    /**
     * Each branch ends by passing the event to the parent handler after its own updates, so the
     * parent already sees the refreshed selection, layer and scale.
     */
    @Override
    public final void onInput(Canvas event) {
        switch(this.mode) {
            case 0: {
                Adapter log = ClientState.session.getNetworkState();
                // Mode 0 points the session's settings selector at the current turn's index before
                // the event goes on.
                int index = ((StatePlay) this.target).turn.index;
                ((SettingsScreen) log.action).selector.select(index);
                super.onInput(event);
                return;
            }
            case 1: {
                ScenarioScreen screen = (ScenarioScreen) this.target;
                TimedFilterSink provinceCategory = screen.state;
                provinceCategory.apply(screen.view.getLayer());
                provinceCategory.scale = screen.view.getScale();
                MouseInput mouse = (MouseInput) ClientSession.getInstance().find(MouseInput.TYPE);
                if (mouse != null) {
                    // Maps the mouse position onto a cell of the map bitmap.
                    CanvasDocument bitmap = screen.view.getLayer();
                    int width = this.width;
                    int height = this.height;
                    int left = this.toScreenX(0, 0);
                    int top = this.toScreenY(0, 0);
                    int dx = mouse.mouseX - left;
                    int dy = mouse.mouseY - top;
                    int bitmapWidth;
                    if (width > 0 && bitmap != null && (bitmapWidth = bitmap.getWidth()) > 0) {
                        // The scale turns panel pixels into bitmap cells. A 200-wide bitmap in a
                        // 100-wide panel at zoom 2 gives 200/100/2 = 1.0, so a mouse 30 pixels
                        // right of the left edge maps to cell 30.
                        float scale = (float) bitmapWidth / width / screen.view.zoom;
                        int cellX = MathUtils.round(dx * scale);
                        int cellY = MathUtils.round(scale * dy);
                        // Cells are bounded by the panel's own width and height. A cell outside
                        // them, a zero width or a missing bitmap sets the cursor to -1,-1, which
                        // paint treats as no cursor.
                        if (cellX >= 0 && cellX < width && cellY >= 0 && cellY < height) {
                            Point2i cursor = screen.view.cursor;
                            cursor.x = cellX;
                            cursor.y = cellY;
                        } else {
                            Point2i cursor = screen.view.cursor;
                            cursor.x = -1;
                            cursor.y = -1;
                        }
                    } else {
                        Point2i cursor = screen.view.cursor;
                        cursor.x = -1;
                        cursor.y = -1;
                    }
                }

                super.onInput(event);
                return;
            }
            default: {
                EditorPanel editor = (EditorPanel) this.target;
                TimedFilterSink state = editor.state;
                state.apply(editor.model.getLayer());
                state.scale = editor.model.getScale();
                super.onInput(event);
                return;
            }
        }
    }

    @Override
    public final boolean onKey(ActionRecorder recorder, KeyCode key, boolean handled) {
        switch(this.mode) {
            case 0: {
                StatePlay play = (StatePlay) this.target;
                // If the parent does not consume the key, a matching key closes the top popup when
                // one is open and counts as handled. Otherwise the result is false.
                boolean consumed = super.onKey(recorder, key, handled);
                boolean result = true;
                if (!consumed) {
                    if (KeyCode.matches(key, recorder) && play.popups.peek() != null) {
                        play.popups.pop();
                    } else {
                        result = false;
                    }
                }
                return result;
            }
            default:
                return super.onKey(recorder, key, handled);
        }
    }

    @Override
    public final void paint(Canvas canvas) {
        switch(this.mode) {
            case 1: {
                super.paint(canvas);
                ScenarioScreen screen = (ScenarioScreen) this.target;
                MapHost view = screen.view;
                // The crosshairs are drawn only at a zoom of 0.999 or more, and only while the
                // cursor lies inside the panel.
                if (view.zoom >= 0.999) {
                    int width = this.width;
                    int height = this.height;
                    Point2i cursor = view.cursor;
                    int cursorX = cursor.x;
                    int cursorY = cursor.y;
                    if (cursorX >= 0 && cursorX < width & cursorY >= 0 && cursorY < height) {
                        if (((GameSettings) ClientState.session.screenFactory).showCenterCrosshair) {
                            // The center crosshair is drawn twice on the same two lines, first
                            // solid and then dashed with 8-unit dashes over it.
                            int centerX = width / 2;
                            float centerY = (float) (height / 2);
                            float right = (float) width;
                            canvas.drawLine(0.0F, centerY, right, centerY, 1610612736);
                            float lineX = (float) centerX;
                            float bottom = (float) height;
                            canvas.drawLine(lineX, 0.0F, lineX, bottom, 1610612736);
                            canvas.setDashLength(8.0F);
                            // The dash phase moves back one unit every 10 time units and wraps
                            // after 1024, so the dashes crawl along the lines.
                            canvas.setDashPhase(-(float) (canvas.getTime() / 10L % 1024L));
                            canvas.drawLine(0.0F, centerY, right, centerY, -2130706433);
                            canvas.drawLine(lineX, 0.0F, lineX, bottom, -2130706433);
                            canvas.clearDash();
                            canvas.resetStroke();
                        }

                        if (((GameSettings) ClientState.session.screenFactory).showMouseCrosshair) {
                            MapHost mapHost = screen.view;
                            // The mouse crosshair, two one-pixel lines through the cursor cell, is
                            // hidden while the view has an overlay or pending work.
                            if (mapHost.overlay == null && mapHost.getPendingCount() <= 0) {
                                canvas.fillRect(0.0F, (float) cursorY, (float) width, 1.0F, Integer.MIN_VALUE);
                                canvas.fillRect((float) cursorX, 0.0F, 1.0F, (float) height, Integer.MIN_VALUE);
                            }
                        }
                    }
                }

                return;
            }
            default:
                super.paint(canvas);
                return;
        }
    }

    /**
     * Every handler casts the target by mode, so the caller must pass a matching pair: 1 with a
     * scenario screen, 0 with a play state, and any other value with an editor panel.
     */
    public DualModeLayer(BaseAction action, Content[] children, byte mode) {
        super(children);
        this.mode = mode;
        this.target = action;
    }
}
