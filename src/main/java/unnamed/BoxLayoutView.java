/*
 * Numeric stepper control. It keeps a minimum (align), a maximum (maxValue) and a current value,
 * and wraps a PageNavigatorPanel that holds RollController step buttons. Nearly all input, layout,
 * theme, rendering, bounds and enabled-state calls are passed on to that panel. The bound and
 * value setters call content.updateEnabledStates only when the stored number changes. Decrement
 * steps (RollController flag false) go ahead of the other children and increment steps (flag true)
 * after them, and both counts come from scanning the children each time. Each size is the larger
 * of the ChartLayout root's row or column count and the content's own size.
 */
package unnamed;

public class BoxLayoutView extends ViewComponent implements ValueControl {
    public final PageNavigatorPanel content;

    /**
     * Rebuilt in onInput whenever its formatter differs from formatter. It starts as
     * LayoutMode.DEFAULT, so that comparison never reads a null mode.
     */
    public LayoutMode layoutMode;

    /** Formats the value for display (a coin amount, for example); null shows the plain number. */
    public ValueFormatter formatter;

    public byte align;

    /**
     * Upper bound for setStep's clamp, written by setValue and setMaximum.
     */
    public int maxValue;

    /**
     * Written only by setStep, after clamping.
     */
    public int value;

    public boolean selected = false;

    public Task3 listener;

    @Override
    public final void onFocusChanged(final boolean flag) {
        // selected changes only when focus changes, but content.onFocusChanged runs on every call.
        if (flag != this.selected) {
            this.selected = flag;
            for (int i = 0; i < this.content.children.size; ++i) {
                if (this.content.getChildAt(i) instanceof RollController) {
                    ((RollController)this.content.getChildAt(i)).getClass();
                    ((RollController)this.content.getChildAt(i)).getClass();
                }
            }
        }
        this.content.onFocusChanged(flag);
    }

    @Override
    public final Task3 getModel() {
        return this.listener;
    }

    @Override
    public final ValueControl setModel(final Task3 model) {
        this.listener = model;
        return this;
    }

    @Override
    public final void setEnabledState(final Enabled state) {
        super.setEnabledState(state);
        this.content.setEnabledStateRecursive(state);
    }

    /**
     * Values outside the byte range wrap when stored: setAlign(200) stores -56, and since 200
     * never equals -56, each later call with 200 stores and updates again. Changing the minimum
     * does not re-clamp value; only setStep does.
     */
    public final void setAlign(final int value) {
        if (value != this.align) {
            this.align = (byte)value;
            this.content.updateEnabledStates();
        }
    }

    @Override
    public final boolean handleScroll(final float y) {
        return this.content.handleScroll(y);
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public void onInput(final Canvas event) {
        this.content.onInput(event);
        // A formatter set since the last frame becomes the way the value is shown.
        if (this.layoutMode.formatter != this.formatter) {
            this.layoutMode = this.formatter != null ? new LayoutMode(this.formatter) : LayoutMode.DEFAULT;
        }
    }

    @Override
    public final int getPreferredHeight(final int n) {
        // Like the other size methods, this relies on layoutRoot being a ChartLayout, as
        // applyTheme installs.
        return Math.max(((ChartLayout)this.layoutRoot).rowCount(), this.content.getPreferredHeight(n));
    }

    @Override
    public final boolean onDragEvent(final boolean b, final boolean b2, final int centerX, final int centerY, final GestureTracker event) {
        this.content.getClass();
        return false;
    }

    @Override
    public final void setValue(final int maxValue) {
        // Sets the maximum, not value; value keeps its number until the next setStep.
        if (maxValue != this.maxValue) {
            this.maxValue = maxValue;
            this.content.updateEnabledStates();
        }
    }

    @Override
    public final int getMinWidth() {
        return Math.max(((ChartLayout)this.layoutRoot).columnCount(), this.content.getMinWidth());
    }

    @Override
    public final void setStep(final int n) {
        if (n != this.value) {
            // The comparison uses the raw argument, so repeating setStep(15) clamps and updates
            // again whenever the clamped result is not 15.
            this.value = MathUtil.clamp(n, this.align, this.maxValue);
            this.content.updateEnabledStates();
        }
    }

    // The bounds and step buttons under the names that forms set them by (ItemEditForm).

    public final void setMinimum(final int value) {
        this.setAlign(value);
    }

    public final void setMaximum(final int value) {
        this.setValue(value);
    }

    public final void addDecrementStep(final int step, final String label) {
        this.insertItemBefore(step, label);
    }

    public final void addIncrementStep(final int step, final String label) {
        this.insertItemAfter(step, label);
    }

    public final void insertItemBefore(final int n, final String s) {
        // The count is taken before the RollController is built and again at insertion, and the
        // child index is their difference. With two decrement steps at both points the index is 0,
        // so the new step goes in front of all children.
        final int countFirstItems = this.countFirstItems();
        final PageNavigatorPanel content = this.content;
        final RollController content2 = new RollController(content, false, n, s);
        content.insertChild(this.countFirstItems() - countFirstItems, content2, false);
        content.updateNavigationStates();
        this.requestLayout();
    }

    @Override
    public final void onDetach() {
        this.content.getClass();
    }

    @Override
    public final void applyTheme(final ThemeFactory layoutRoot) {
        // getClass throws NullPointerException on a null theme before the root is replaced.
        layoutRoot.getClass();
        this.replaceLayoutRoot(new ChartLayout(layoutRoot));
        this.content.applyTheme(layoutRoot);
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        return (ChartLayout) this.layoutRoot;
    }

    @Override
    public final void setRenderer(final DrawSurface renderer) {
        super.setRenderer(renderer);
        this.content.setRenderer(renderer);
    }

    @Override
    public final void applyOverlay(final DrawSurface q) {
        super.applyOverlay(q);
        this.content.applyOverlay(q);
    }

    public final int countLastItems() {
        int n = 0;
        for (int i = 0; i < this.content.children.size; ++i) {
            if (this.content.getChildAt(i) instanceof RollController && ((RollController)this.content.getChildAt(i)).flag) {
                ++n;
            }
        }
        return n;
    }

    @Override
    public final int getMaximum() {
        return this.maxValue;
    }

    @Override
    public final void setBounds(final int n, final int n2, final int n3, final int n4) {
        super.setBounds(n, n2, n3, n4);
        // Content gets exactly the view's bounds.
        this.content.setBounds(n, n2, n3, n4);
    }

    public int mapIndex(final int n) {
        return n;
    }

    public final void insertItemAfter(final int n, final String s) {
        final int countLastItems = this.countLastItems();
        final PageNavigatorPanel content = this.content;
        final RollController content2 = new RollController(content, true, n, s);
        // Inserts after the decrement steps, one further child and the existing increment steps.
        // With 2 decrement and 1 increment steps the index is 2 + 1 + 1 = 4, so increment steps
        // keep the order they were added in.
        content.insertChild(this.countFirstItems() + 1 + countLastItems, content2, false);
        content.updateNavigationStates();
        this.requestLayout();
    }

    @Override
    public final int getMinHeight() {
        return Math.max(((ChartLayout)this.layoutRoot).rowCount(), this.content.getMinHeight());
    }

    @Override
    public final Content findTarget(final int n, final int n2) {
        // Points outside this view give null without asking the content.
        if (!this.hitTestSelf(n, n2)) {
            return null;
        }
        return this.content.findTarget(n, n2);
    }

    @Override
    public final boolean onKeyEvent(final ActionRecorder q, final KeyCode key, final boolean b) {
        return this.content.onKeyEvent(q, key, b);
    }

    @Override
    public final int getPreferredWidth(final int n) {
        return Math.max(((ChartLayout)this.layoutRoot).columnCount(), this.content.getPreferredWidth(n));
    }

    public BoxLayoutView(final ChartLayout chartLayout) {
        super(chartLayout);
        // Content must exist before the setters below, since each of them calls
        // content.updateEnabledStates.
        this.content = new PageNavigatorPanel(new LayoutSizer(chartLayout, (byte)0), this);
        this.layoutMode = LayoutMode.DEFAULT;
        // Each field already holds 0, so these three calls store nothing new and trigger no
        // update.
        this.setAlign(0);
        this.setValue(0);
        this.setStep(0);
    }

    /**
     * Decrement steps are the RollController children with flag false, counted by a full scan on
     * every call.
     */
    public final int countFirstItems() {
        int n = 0;
        for (int i = 0; i < this.content.children.size; ++i) {
            if (this.content.getChildAt(i) instanceof RollController && !((RollController)this.content.getChildAt(i)).flag) {
                ++n;
            }
        }
        return n;
    }

    @Override
    public final boolean onScroll(final int n, final boolean b, final float n2, final int n3, final int n4, final GestureTracker event) {
        this.content.getClass();
        return false;
    }

    @Override
    public final int getBaseline() {
        // Always 1, whatever the content holds.
        return 1;
    }

    @Override
    public final boolean onKeyChar(final ActionRecorder q, final char c) {
        return this.content.onKeyChar(q, c);
    }

    @Override
    public final Content getChildAt(final int n) {
        // Content is returned for any index n.
        return this.content;
    }
}
