package unnamed;

public abstract class ViewComponent implements Content {
    public int x;
    public int y;
    public int width;
    public int height;
    public Component2 parent;
    public Visibility visibility = Visibility.VISIBLE;
    public Enabled enabledState;
    public boolean focused;
    public IntPairPredicate layoutRoot;

    public ViewComponent(IntPairPredicate layoutRoot) {
        this.enabledState = Enabled.ENABLED;
        this.focused = false;
        IntPairPredicate root = layoutRoot;
        this.layoutRoot = root;
        this.model = root;
        root.setOwner(this);
    }

    /** The same layout root, under the name that views read their model by; kept equal to layoutRoot. */
    public IntPairPredicate model;

    public boolean hitTestSelf(final int x, final int y) {
        return this.getLayoutRoot().contains(x, y);
    }

    public IntPairPredicate getLayoutRoot() {
        return this.layoutRoot;
    }

    @Override
    public void setPosition(final int n, final int n2) {
        this.x = n;
        this.y = n2;
    }

    @Override
    public final CompositeWidget getWindowInsets() {
        return (this.parent != null) ? this.parent.getWindowInsets() : null;
    }

    @Override
    public final int getOffset(final int n, final int n2) {
        return this.parent.getChildOffset(this, n, n2);
    }

    // Applying a theme (Content.applyTheme, applyParams, layout, onLayout) reaches the widget's own
    // hook. Widgets name that hook bindTheme, bindLayout, setup or prepare; each name passes on to
    // the next, so a widget overrides the one it uses, and the last themes the children.

    @Override
    public void onLayout(final ThemeFactory theme) {
        this.bindTheme(theme);
    }

    public void bindTheme(final ThemeFactory theme) {
        this.bindLayout(theme);
    }

    public void bindLayout(final ThemeFactory theme) {
        this.setup(theme);
    }

    public void setup(final ThemeFactory theme) {
        this.prepare(theme);
    }

    public void prepare(final ThemeFactory theme) {
        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChild(i).applyTheme(theme);
        }
    }

    /** The window this widget is shown in, or null while it is in none. */
    public CompositeWidget getRoot() {
        return this.getWindowInsets();
    }

    /** The widget's look, under the name that setViewModel pairs with: the same as getLayoutRoot. */
    public IntPairPredicate getViewModel() {
        return this.getLayoutRoot();
    }

    /** Gives the widget a new look (a theme's style for it): the same as replaceLayoutRoot. */
    public void setViewModel(final IntPairPredicate viewModel) {
        this.replaceLayoutRoot(viewModel);
    }

    public final void replaceLayoutRoot(final IntPairPredicate context2) {
        this.layoutRoot.setOwner(null);
        this.layoutRoot = context2;
        this.model = context2;
        context2.setOwner(this);
    }

    @Override
    public final void setParent(final Component2 parent) {
        this.parent = parent;
    }

    @Override
    public void setVisibility(final Visibility visibility) {
        if (this.visibility != visibility) {
            this.visibility = visibility;
            this.requestLayout();
        }
    }

    @Override
    public void setRenderer(final Canvas canvas) {
        this.getLayoutRoot().setRenderer(canvas);
    }

    @Override
    public final void requestLayout() {
        if (this.parent != null) {
            this.parent.requestChildLayout(this);
        }
    }

    @Override
    public final void removeFromParent() {
        if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    @Override
    public final Component2 getParent() {
        return this.parent;
    }

    @Override
    public final Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public final int getX() {
        return this.x;
    }

    @Override
    public final int getY() {
        return this.y;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean isDescendantOf(final Component2 component2) {
        if (this.parent == component2) {
            return true;
        }
        return this.parent instanceof Element2 && ((Element2) this.parent).isDescendantOf(component2);
    }

    @Override
    public final CompositeWidget getHost() {
        final Component2 parent = this.parent;
        return (parent != null) ? parent.getWindowInsets() : null;
    }

    @Override
    public void setEnabledState(final Enabled enabledState) {
        if (enabledState == this.enabledState) {
            return;
        }
        this.enabledState = enabledState;
        if (enabledState != Enabled.DISABLED) {
            return;
        }
        this.clearFocus();
    }

    @Override
    public final Enabled getEnabledState() {
        return this.enabledState;
    }

    public final void detachChild() {
        if (this.parent != null) {
            this.parent.releaseChild(this);
        }
    }

    @Override
    public void applyOverlay(final Canvas canvas) {
        this.onDraw(canvas);
    }

    /** The first drawing pass: the layout root draws the widget. Widgets that draw more around it extend this. */
    public void onDraw(final Canvas canvas) {
        this.getLayoutRoot().applyOverlay(canvas);
    }

    /** The draw passes hand their surface on here; a widget that takes it as a DrawSurface extends these. */
    public void applyOverlay(final DrawSurface surface) {
        this.applyOverlay((Canvas) surface);
    }

    public void setRenderer(final DrawSurface surface) {
        this.setRenderer((Canvas) surface);
    }

    @Override
    public void setFocused(final boolean focused) {
        this.focused = focused;
    }

    @Override
    public void onFocusChanged(final boolean b) {
    }

    @Override
    public boolean onKeyChar(final ActionRecorder event2, final char c) {
        return false;
    }

    @Override
    public int getBaseline() {
        return 0;
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        this.setPosition(x, y);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getAbsoluteX() {
        return this.parent.getChildAbsoluteX(this, 0, 0);
    }

    @Override
    public final int getAbsoluteY() {
        return this.parent.getChildAbsoluteY(this, 0, 0);
    }

    @Override
    public Element2 hitTest(final int n, final int n2, final CallbackHandler2 writeCallback) {
        if (this.x <= n && n < this.x + this.width && this.y <= n2 && n2 < this.y + this.height
                && ((ComponentFinder) writeCallback.target).xIndex.contains(this)) {
            return this;
        }
        return null;
    }

    @Override
    public boolean canFocus() {
        return false;
    }

    @Override
    public final int getChildPosition(final int n, final int n2) {
        return this.parent.resolveChildPosition(this, n, n2);
    }

    @Override
    public final void draw(final DelegatingWrapper presenter) {
        final int n = this.getAbsoluteX() + this.width / 2;
        final int n2 = this.getAbsoluteY() + this.height / 2;
        presenter.getPopupLayer().showAt(this.parent, n, n2);
    }

    @Override
    public final boolean hasContent() {
        return this.getWindowInsets() != null;
    }

    @Override
    public final void drawCentered(final ModalPanel panel) {
        final int n = this.getAbsoluteX() + this.width / 2;
        final int n2 = this.getAbsoluteY() + this.height / 2;
        this.drawAt(panel, n, n2);
    }

    @Override
    public final void drawAt(final ModalPanel panel, final int n, final int n2) {
        this.parent.drawAt(panel, n, n2);
    }

    @Override
    public Element2 findTarget(final int n, final int n2) {
        return this.hitTestSelf(n, n2) ? this : null;
    }

    @Override
    public final void enable(final Enabled state) {
        this.setEnabledState(state);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public final boolean isVisible() {
        return this.getVisibility() == Visibility.VISIBLE;
    }

    public final boolean isShown() {
        return this.isVisible();
    }

    @Override

    public int getMinHeight() {
        return this.getLayoutRoot().getMinHeight();
    }

    @Override

    public int getMinWidth() {
        return this.getLayoutRoot().getMinWidth();
    }

    @Override
    public int getPreferredWidth(final int n) {
        return this.getLayoutRoot().getPreferredWidth(n);
    }

    @Override
    public int getPreferredHeight(final int n) {
        return this.getLayoutRoot().getPreferredHeight(n);
    }

    @Override
    public Element2 getChildAt(final int index) {
        return null;
    }

    @Override
    public boolean handleScroll(final float n) {
        return this.parent instanceof Element2 && ((Element2) this.parent).handleScroll(n);
    }

    @Override
    public boolean onKeyEvent(final ActionRecorder event2, final KeyCode keyCode, final boolean b) {
        return false;
    }

    @Override
    public boolean onScroll(final int n, final boolean b, final float n2, final int n3, final int n4, final GestureTracker point) {
        return false;
    }

    @Override
    public boolean onDragEvent(final boolean b, final boolean b2, final int n, final int n2, final GestureTracker point) {
        return false;
    }

    @Override
    public void onInput(final Canvas event) {
    }

    // Content's names for the Element2 members above.

    @Override
    public void attachListener(final Component2 component) {
        this.setParent(component);
    }

    @Override
    public void setLayoutParams(final Visibility visibility) {
        this.setVisibility(visibility);
    }

    @Override
    public boolean onScroll(final float amount) {
        return this.handleScroll(amount);
    }

    @Override
    public boolean onPointerEvent(final boolean primary, final boolean secondary, final int x, final int y, final GestureTracker tracker) {
        return this.onDragEvent(primary, secondary, x, y, tracker);
    }

    @Override
    public boolean onKeyEvent(final int wheel, final boolean primary, final float continuous, final int x, final int y, final GestureTracker tracker) {
        return this.onScroll(wheel, primary, continuous, x, y, tracker);
    }

    @Override
    public boolean dispatchEvent(final ActionRecorder recorder, final KeyCode keyCode, final boolean down) {
        return this.onKeyEvent(recorder, keyCode, down);
    }

    @Override
    public boolean dispatchKeyChar(final ActionRecorder recorder, final char c) {
        return this.onKeyChar(recorder, c);
    }

    // What a host of widgets answers (UiHost), as BaseWidget answers it, for the views that host
    // others (TextWidget2, ListContainer): a typed character and a key go to the view's own
    // handling above, and the window is its parent's (null while the view is detached).

    public boolean onChar(final ActionRecorder recorder, final char c) {
        return this.dispatchKeyChar(recorder, c);
    }

    public boolean onKey(final ActionRecorder recorder, final KeyCode keyCode, final boolean down) {
        return this.dispatchEvent(recorder, keyCode, down);
    }

    public CompositeWidget getSize() {
        final Component2 parent = this.getParent();
        return parent != null ? parent.getWindowHandle() : null;
    }

    @Override
    public Content getChild(final int index) {
        return (Content) this.getChildAt(index);
    }

    @Override
    public Content findChildAt(final int x, final int y) {
        return (Content) this.findTarget(x, y);
    }

    /** The subtree was shown (true) or taken down (false): a widget takes or gives back its hold in onFocusChanged. */
    @Override
    public void setChildrenHidden(final boolean hidden) {
        this.onFocusChanged(hidden);
    }

    @Override
    public void setEnabledStateRecursive(final Enabled state) {
        this.setEnabledState(state);
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            this.getChild(i).setEnabledStateRecursive(state);
        }
    }

    // The rest of Content. A ViewComponent is a leaf: it has no children, so the loops below
    // that walk the children do nothing unless a subclass holds some.

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public boolean containsItem(final Component2 component) {
        final int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            if (this.getChild(i) == component) {
                return true;
            }
        }
        return false;
    }

    // Content's sizes: the minimum width and height, and the preferred width for a height and
    // height for a width.

    @Override
    public int getColumnCount() {
        return this.getMinWidth();
    }

    @Override
    public int getScrollOffset() {
        return this.getMinHeight();
    }

    @Override
    public int indexOf(final int height) {
        return this.getPreferredWidth(height);
    }

    @Override
    public int sizeOf(final int width) {
        return this.getPreferredHeight(width);
    }

    // A collapsed widget is gone: it takes no room in its parent's layout.

    @Override
    public void collapse() {
        this.setVisibility(Visibility.INVISIBLE_GONE);
    }

    @Override
    public boolean isExpanded() {
        return this.getVisibility() != Visibility.INVISIBLE_GONE;
    }

    @Override
    public void setVisibleFlag(final boolean visible) {
        this.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE);
    }

    @Override
    public void setEnabledFlag(final boolean enabled) {
        this.setEnabledState(enabled ? Enabled.ENABLED : Enabled.DISABLED);
    }

    /**
     * The first of the two drawing passes, the one that the window runs first (applyOverlay, then
     * setRenderer).
     */
    @Override
    public void addChangeListener(final DrawSurface drawSurface) {
        this.applyOverlay(drawSurface);
    }

    /**
     * Children are disposed last to first, then the widget leaves its parent and its layout root
     * no longer points at it.
     */
    @Override
    public void dispose() {
        for (int i = this.getChildCount() - 1; i >= 0; i--) {
            this.getChild(i).dispose();
        }
        this.removeFromParent();
        this.layoutRoot.setOwner(null);
    }

    public void setChildState(final int index, final Enabled state) {
        this.getChild(index).setEnabledState(state);
    }

    public void setState(final Enabled state) {
        this.setEnabledState(state);
    }
}
