/*
 * Shows one content element that moves between a collapsed and an expanded state, driving each
 * direction with its own AbstractEffect. expand and collapse stamp the start time from
 * ClientSession and flip collapsed. onSizeChanged later compares the elapsed time with the active
 * effect's length and settles transitionStart to its marker. While a transition runs,
 * paintTransition draws the content through the effect at the elapsed time and paint draws
 * nothing. Once settled, both draw at the marker time, and so do the coordinate mappings in
 * measureChildX, measureChildY and findChildAt.
 */
package unnamed;

public class PanelTransition extends BaseContainerView {
    /**
     * Used whenever collapsed is false; collapseStyle is used whenever it is true.
     */
    public AbstractEffect expandStyle;
    public AbstractEffect collapseStyle;

    // Long.MIN_VALUE marks a finished collapse, Long.MAX_VALUE a finished expand; any other value is the start time.
    public long transitionStart;
    /**
     * Picks which effect and which finished marker every method uses; the constructor starts it at
     * true.
     */
    public boolean collapsed;
    // Set: a finished collapse is neither drawn nor hit, so only the expanded one of two stacked panels shows.
    public boolean skipTransition;

    public PanelTransition(AbstractEffect style) {
        // One effect serves both directions here.
        this(createElement(), style, style);
    }

    public PanelTransition(NoOpElement element, AbstractEffect expandStyle, AbstractEffect collapseStyle) {
        super(element);
        this.expandStyle = expandStyle;
        this.collapseStyle = collapseStyle;
        // Starts as a finished collapse, so nothing animates until expand or collapse is called.
        transitionStart = Long.MIN_VALUE;
        collapsed = true;
        skipTransition = false;
    }

    // Looks up the element style in the shared colors before the element is created.
    private static NoOpElement createElement() {
        ActionHandler.colors.lookup(NoOpElement.PLACEHOLDER_INFO);
        return new NoOpElement();
    }

    @Override
    public final Element2 getContent() {
        return content;
    }

    @Override
    public final void setContent(Element2 element) {
        // Keeps the current direction, so swapping content also ends any running transition at
        // that direction's finished state.
        setContent(element, collapsed);
    }

    /**
     * Sets the direction and jumps straight to its finished marker, with no animation.
     */
    public final void setContent(Element2 element, boolean collapsed) {
        super.setContent(element);
        this.collapsed = collapsed;
        if (collapsed) {
            transitionStart = Long.MIN_VALUE;
        } else {
            transitionStart = Long.MAX_VALUE;
        }
    }

    public final void setChild(Element2 element, boolean collapsed) {
        setContent(element, collapsed);
    }

    /**
     * Called during a running collapse, this restarts the timer at zero in the other direction
     * instead of carrying on from the current point.
     */
    public final void expand() {
        transitionStart = ClientSession.getInstance().currentTime();
        collapsed = false;
    }

    public final void collapse() {
        transitionStart = ClientSession.getInstance().currentTime();
        collapsed = true;
    }

    public final void hide() {
        collapse();
    }

    /** Starts the expand; the achievement banner shows its settings indicator with it (ViewProviderPanel). */
    public final void show() {
        expand();
    }

    /** Runs the current transition again from its start. */
    public final void restart() {
        transitionStart = ClientSession.getInstance().currentTime();
    }

    /** Takes new content and starts from a finished collapse. */
    public final void resetContent(Element2 element) {
        setContent(element, true);
    }

    /** The window this panel is shown in; its size bounds the transition's movement. */
    public final CompositeWidget getDimensions() {
        return getWindowHandle();
    }

    @Override
    public final int getPreferredWidth(int i) {
        Element2 element = content;
        // Absent or INVISIBLE_GONE content measures 0, and a negative answer from the content is
        // raised to 0. The three methods below follow the same rule.
        int b = element != null && element.getVisibility() != Visibility.INVISIBLE_GONE ? element.getPreferredWidth(i) : 0;
        return b > 0 ? b : 0;
    }

    @Override
    public final int getPreferredHeight() {
        Element2 element = content;
        int b = element != null && element.getVisibility() != Visibility.INVISIBLE_GONE ? element.getPreferredHeight() : 0;
        return b > 0 ? b : 0;
    }

    @Override
    public final int getHeightForWidth(int i) {
        Element2 element = content;
        int b = element != null && element.getVisibility() != Visibility.INVISIBLE_GONE ? element.getHeightForWidth(i) : 0;
        return b > 0 ? b : 0;
    }

    @Override
    public final int getMinWidth() {
        Element2 element = content;
        int b = element != null && element.getVisibility() != Visibility.INVISIBLE_GONE ? element.getMinWidth() : 0;
        return b > 0 ? b : 0;
    }

    /**
     * Stretches the content to fill this view from its own origin.
     */
    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        Element2 element = content;
        if (element != null) {
            element.setBounds(0, 0, width, height);
        }
    }

    /**
     * In this class a running transition ends only here. Example: a collapse started at 1000 with
     * a length of 300 and checked at 1350 has elapsed 350, which is at least 300, so it settles to
     * Long.MIN_VALUE; checked at 1200 it keeps running.
     */
    @Override
    public void onSizeChanged(Canvas event) {
        super.onSizeChanged(event);
        long start = transitionStart;
        // Settled states return before the clock is read.
        if (start == Long.MIN_VALUE || start == Long.MAX_VALUE) {
            return;
        }
        long elapsed = ClientSession.getInstance().currentTime() - transitionStart;
        if (collapsed) {
            if (elapsed >= collapseStyle.getLength()) {
                transitionStart = Long.MIN_VALUE;
            }
        } else if (elapsed >= expandStyle.getLength()) {
            transitionStart = Long.MAX_VALUE;
        }
    }

    @Override
    public final int measureChildX(Element2 element, int dx, int dy) {
        CompositeWidget size = getDimensions();
        int sizeWidth = size.width;
        int sizeHeight = size.height;
        int screenX = computeScreenX(0, 0);
        int screenY = computeScreenY(0, 0);
        int width = this.width;
        int height = this.height;
        return screenX - (collapsed ? MathUtils.round(collapseStyle.adjustX((float) (-dx), (float) (-dy), Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)) : MathUtils.round(expandStyle.adjustX((float) (-dx), (float) (-dy), Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)));
    }

    @Override
    public final int measureChildY(Element2 element, int dx, int dy) {
        CompositeWidget size = getDimensions();
        int sizeWidth = size.width;
        int sizeHeight = size.height;
        int screenX = computeScreenX(0, 0);
        int screenY = computeScreenY(0, 0);
        int width = this.width;
        int height = this.height;
        return screenY - (collapsed ? MathUtils.round(collapseStyle.adjustY((float) (-dx), (float) (-dy), Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)) : MathUtils.round(expandStyle.adjustY((float) (-dx), (float) (-dy), Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)));
    }

    @Override
    public final Content findChildAt(int x, int y) {
        // A finished or running collapse with skipTransition set takes no hits. Otherwise the
        // point is mapped through the active effect at its finished marker before the superclass
        // search.
        if (collapsed && skipTransition) {
            return null;
        }
        CompositeWidget size = getDimensions();
        int sizeWidth = size.width;
        int sizeHeight = size.height;
        int screenX = computeScreenX(0, 0);
        int screenY = computeScreenY(0, 0);
        int width = this.width;
        int height = this.height;
        return collapsed ? super.findChildAt(MathUtils.round(collapseStyle.adjustX((float) x, (float) y, Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)), MathUtils.round(collapseStyle.adjustY((float) x, (float) y, Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height))) : super.findChildAt(MathUtils.round(expandStyle.adjustX((float) x, (float) y, Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)), MathUtils.round(expandStyle.adjustY((float) x, (float) y, Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height)));
    }

    /**
     * Rebinds the tree with a fresh NoOpElement after the same style lookup that createElement
     * does.
     */
    @Override
    public final void bind(ThemeFactory colors) {
        colors.lookup(NoOpElement.PLACEHOLDER_INFO);
        rebindTree(colors, new NoOpElement());
    }

    @Override
    public final void paint(Canvas canvas) {
        // Draws only in a settled state; during a transition paintTransition does all the drawing.
        // The effect's transform is applied and restored around the content even when
        // skipTransition hides it, so each apply stays paired with a restore.
        long start = this.transitionStart;
        if (start == Long.MIN_VALUE || start == Long.MAX_VALUE) {
            CompositeWidget size = getDimensions();
            int sizeWidth = size.width;
            int sizeHeight = size.height;
            int screenX = computeScreenX(0, 0);
            int screenY = computeScreenY(0, 0);
            int width = this.width;
            int height = this.height;
            if (this.collapsed) {
                this.collapseStyle.applyTransform(canvas, Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height, 0.0f, 0.0f);
            } else {
                this.expandStyle.applyTransform(canvas, Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height, 0.0f, 0.0f);
            }
            if (!this.collapsed || !this.skipTransition) {
                super.paint(canvas);
            }
            if (this.collapsed) {
                this.collapseStyle.restoreTransform(canvas, Long.MIN_VALUE);
            } else {
                this.expandStyle.restoreTransform(canvas, Long.MAX_VALUE);
            }
        }
    }

    @Override
    public final void paintTransition(Canvas canvas) {
        if (this.transitionStart == Long.MIN_VALUE || this.transitionStart == Long.MAX_VALUE) {
            CompositeWidget size = getDimensions();
            int sizeWidth = size.width;
            int sizeHeight = size.height;
            int screenX = computeScreenX(0, 0);
            int screenY = computeScreenY(0, 0);
            int width = this.width;
            int height = this.height;
            if (this.collapsed) {
                this.collapseStyle.applyTransform(canvas, Long.MIN_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height, 0.0f, 0.0f);
            } else {
                this.expandStyle.applyTransform(canvas, Long.MAX_VALUE, sizeWidth, sizeHeight, screenX, screenY, width, height, 0.0f, 0.0f);
            }
            if (!this.collapsed || !this.skipTransition) {
                super.paintTransition(canvas);
            }
            if (this.collapsed) {
                this.collapseStyle.restoreTransform(canvas, Long.MIN_VALUE);
            } else {
                this.expandStyle.restoreTransform(canvas, Long.MAX_VALUE);
            }
        } else {
            CompositeWidget size2 = getDimensions();
            long elapsed = ClientSession.getInstance().currentTime() - this.transitionStart;
            // Time left in a collapse, e.g. a length of 300 and an elapsed time of 100 give 200.
            // It is computed from collapseStyle in both directions but passed on only when
            // collapsed, while an expand gets the elapsed time.
            long remaining = this.collapseStyle.getLength() - elapsed;
            int sizeWidth2 = size2.width;
            int sizeHeight2 = size2.height;
            int screenX2 = computeScreenX(0, 0);
            int screenY2 = computeScreenY(0, 0);
            int width2 = this.width;
            int height2 = this.height;
            // Without content nothing is drawn and no transform is applied.
            if (this.content != null) {
                if (this.collapsed) {
                    this.collapseStyle.applyTransform(canvas, remaining, sizeWidth2, sizeHeight2, screenX2, screenY2, width2, height2, 0.0f, 0.0f);
                } else {
                    this.expandStyle.applyTransform(canvas, elapsed, sizeWidth2, sizeHeight2, screenX2, screenY2, width2, height2, 0.0f, 0.0f);
                }
                // During a transition the content is drawn even when skipTransition is set, so
                // the collapse stays visible until it finishes.
                super.paint(canvas);
                // Both superclass passes run under the same transform.
                super.paintTransition(canvas);
                if (this.collapsed) {
                    this.collapseStyle.restoreTransform(canvas, remaining);
                } else {
                    this.expandStyle.restoreTransform(canvas, elapsed);
                }
            }
        }
    }

    @Override
    public final Box2 getOwnerView() {
        // The owner view must be a NoOpElement, or this cast throws ClassCastException.
        return (NoOpElement) this.ownerView;
    }
}
