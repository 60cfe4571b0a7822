/*
 * Places its first child inside its own bounds and asks its controller to dismiss when a press
 * ends outside that child. setSize sizes the child from its preferred size, clamped to the style's
 * minimum and maximum sizes. It then centres the child on the style's anchor and keeps it inside
 * the view, less the insets. While the view is enabled it consumes mouse and pointer events, and a
 * completed press-and-release checks the pointer against root. The table metrics all report zero.
 */
package unnamed;

public final class BoardView2 extends BaseContainerView {
    public ScreenRenderer controller;
    public boolean dragging;
    /**
     * The view's first child, the one that setSize places and that dismissIfOutside tests the
     * pointer against: the same as content, kept equal to it by setChild.
     */
    public Content root;

    @Override
    public void setChild(Element2 widget) {
        super.setChild(widget);
        this.root = this.content;
    }

    /**
     * Points not covered by a child resolve to this view, so presses on the empty area still reach
     * its handlers and can dismiss.
     */
    @Override
    public final Content findChildAt(int x, int y) {
        Content r = super.findChildAt(x, y);
        return r == null ? this : r;
    }

    /**
     * This and the other table metrics always return 0; the getClass call only makes them throw
     * when getState() returns null.
     */
    @Override
    public final int columnWidth(int col) {
        getState().getClass();
        return 0;
    }

    @Override
    public final int rowCount() {
        getState().getClass();
        return 0;
    }

    @Override
    public final int rowHeight(int row) {
        getState().getClass();
        return 0;
    }

    @Override
    public final int columnCount() {
        getState().getClass();
        return 0;
    }

    @Override
    public final void setSize(int w, int h) {
        this.width = w;
        this.height = h;
        IndicatorDecorator ts = getState();
        TableBlock b = ts.style;
        BoxSize w2 = b.minSize;
        Content r = ts.view.getChild(0);
        if (r != null) {
            int w3 = r.getPreferredWidth();
            BoxSize x2 = b.maxSize;
            Insets2 d = b.insets;
            int h2 = d.bottom;
            int l = d.right;
            // Clamps the width to [minSize.width, maxSize.width]; a child that prefers 500 with a
            // maximum of 400 gets 400, and its height is then asked for at that width.
            if (w3 < w2.width) {
                w3 = w2.width;
            } else if (w3 > x2.width) {
                w3 = x2.width;
            }
            int h3 = r.getPreferredHeight(w3);
            if (h3 < w2.height) {
                h3 = w2.height;
            } else if (h3 > x2.height) {
                h3 = x2.height;
            }
            // Centres on the anchor, then clamps into [insets.left, view width - insets.right -
            // width]. An anchor x of 100 with width 80 gives 60, which is raised to 70 if
            // insets.left is 70.
            int x3 = b.anchor.x - w3 / 2;
            int t = d.left;
            if (x3 < t) {
                x3 = t;
            } else if (x3 + w3 > ts.view.size().width - l) {
                x3 = ts.view.size().width - l - w3;
            }
            int y = b.anchor.y - h3 / 2;
            int b2 = d.top;
            if (y < b2) {
                y = b2;
            } else if (y + h3 > ts.view.size().height - h2) {
                y = ts.view.size().height - h2 - h3;
            }
            r.setBounds(x3, y, w3, h3);
        }
    }

    @Override
    public final Content getContent() {
        return root;
    }

    /**
     * Dismisses when root is null or the point falls outside its bounds; a point at x + width
     * already counts as outside.
     */
    public final void dismissIfOutside(int mouseX, int mouseY) {
        Content r = root;
        if (r == null || mouseX < r.getX() || mouseX >= r.getX() + r.getBoundsWidth() || mouseY < r.getY() || mouseY >= r.getY() + r.getBoundsHeight()) {
            this.controller.dismiss();
        }
    }

    public BoardView2(IndicatorDecorator mn) {
        super(mn);
    }

    @Override
    public final IndicatorDecorator getState() {
        return (IndicatorDecorator) ((ContentHandler) this.model);
    }

    @Override
    public final void applyTheme(ThemeFactory w) {
        final TableBlock a = (TableBlock) this.controller.model;

        layoutCell(w, new IndicatorDecorator(a));
    }

    /**
     * While enabled, every event is consumed. The first press only sets dragging; releasing all
     * buttons clears dragging and dismisses if the pointer is outside the child.
     */
    @Override
    public final boolean onMouseButton(boolean left, boolean right, int x, int y, GestureTracker e) {
        boolean bl = this.enabledState != Enabled.DISABLED;
        if (bl) {
            if (!this.dragging) {
                if (left || right) {
                    this.dragging = true;
                    return true;
                }
            } else if (!left && !right) {
                this.dragging = false;
                this.dismissIfOutside(x, y);
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same press-and-release logic, driven by the tracker's pointer count instead of
     * button flags.
     */
    @Override
    public final boolean onMouseWheel(int screenWidthSegs, boolean didScrollVertically, float scrollSegmentsY, int x, int y, GestureTracker e) {
        boolean bl = this.enabledState != Enabled.DISABLED;
        if (bl) {
            if (!this.dragging) {
                if (e.pointerCount > 0) {
                    this.dragging = true;
                    return true;
                }
            } else if (e.pointerCount == 0) {
                this.dragging = false;
                this.dismissIfOutside(x, y);
            }
            return true;
        }
        return false;
    }

}
