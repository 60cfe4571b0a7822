/*
 * Wraps a CoinsScreenBase and presents its current content as an Engine and Content, so the screen
 * can be handed wherever a view is expected. Almost every method forwards to owner.getContent(),
 * fetched fresh on each call, so the view follows whatever content the screen returns at that
 * moment; getCachedFont alone asks the screen itself. A few methods add their own steps: the two
 * centering draws work out a midpoint from the forwarded bounds, setEnabledState goes through
 * setTarget, and a frame update passes onLayout, update, onInput and addListener before it reaches
 * the content's onUpdate. Methods left non-final are the points a subclass may override.
 */
package unnamed;

public abstract class DelegatingView2 implements Engine, Content {

    /**
     * The screen every call is routed through; since nearly each method calls owner.getContent(),
     * both the screen and the content it returns must be non-null at call time.
     */
    public final CoinsScreenBase owner;

    /** The same screen, under the name that a settings screen's slot (OwnerHolder) is read by. */
    public final CoinsScreenBase holder;

    /**
     * Stores the same screen under both final fields, so owner and holder stay one object for the
     * view's whole life; nothing here checks it for null.
     */
    public DelegatingView2(CoinsScreenBase owner) {
        this.owner = owner;
        this.holder = owner;
    }

    @Override
    public final DelegatingWrapper getCachedFont(GameUtil type) {
        // The one lookup answered by the screen rather than its content, so fonts come from the
        // screen's cache whichever content is current.
        return owner.getCachedFont(type);
    }

    @Override
    public final Content createSubView(int x, int y, CallbackHandler2 callback) {
        // The sub-view comes from the content; this wrapper keeps no reference to it.
        return owner.getContent().createSubView(x, y, callback);
    }

    @Override
    public final int getLeft() {
        return owner.getContent().getLeft();
    }

    @Override
    public final void attachTo(Component2 parent) {
        owner.getContent().attachTo(parent);
    }

    /** The frame's update goes on to the content, through the content's own hooks (onUpdate). */
    @Override
    public void addListener(Canvas canvas) {
        // Last step of the onLayout, update, onInput chain, so overriding it changes that whole
        // chain.
        owner.getContent().onUpdate(canvas);
    }

    @Override
    public final boolean isFocused() {
        return owner.getContent().isFocused();
    }

    @Override
    public final Content childAt(int x, int y) {
        return owner.getContent().childAt(x, y);
    }

    @Override
    public void setTarget(Enabled target) {
        // Left non-final and also reached from setEnabledState, so an override here changes both
        // ways of setting the enabled state.
        owner.getContent().setTarget(target);
    }

    public final CompositeWidget getStyle() {
        // Returns the content's host, the same object getHost gives; getStyle is final while
        // getHost may be overridden.
        return owner.getContent().getHost();
    }

    public final Enabled getTarget() {
        // Same value as getEnabledState, but final, so it still reads the content even where
        // getEnabledState is overridden.
        return owner.getContent().getEnabledState();
    }

    @Override
    public final int getTop() {
        return owner.getContent().getTop();
    }

    @Override
    public final int computeWidth(int widthSpec, int heightSpec) {
        return owner.getContent().computeWidth(widthSpec, heightSpec);
    }

    @Override
    public final void setSize(int width, int height) {
        owner.getContent().setSize(width, height);
    }

    @Override
    public final boolean isEnabled() {
        return owner.getContent().isEnabled();
    }

    @Override
    public void refresh() {
        // Overridable, like setVisible, handleMouse and paint, so a subclass can add work before
        // or after the content's own refresh.
        owner.getContent().refresh();
    }

    @Override
    public final boolean contains(Component2 component) {
        return owner.getContent().contains(component);
    }

    @Override
    public void setVisible(boolean visible) {
        owner.getContent().setVisible(visible);
    }

    @Override
    public final void bindTarget(Enabled target) {
        // Final, unlike setTarget, so it always reaches the content's bindTarget directly.
        owner.getContent().bindTarget(target);
    }

    @Override
    public final boolean handleKey(ActionRecorder recorder, char key) {
        return owner.getContent().handleKey(recorder, key);
    }

    @Override
    public final void dispose() {
        owner.getContent().dispose();
    }

    @Override
    public final boolean isShowing() {
        return owner.getContent().isShowing();
    }

    @Override
    public final int getWidth() {
        return owner.getContent().getWidth();
    }

    @Override
    public final Content getChild(int index) {
        return owner.getContent().getChild(index);
    }

    @Override
    public boolean handleMouse(ActionRecorder recorder, KeyCode keyCode, boolean pressed) {
        return owner.getContent().handleMouse(recorder, keyCode, pressed);
    }

    @Override
    public final int measureWidth(int spec) {
        return owner.getContent().measureWidth(spec);
    }

    @Override
    public final int measureHeight(int widthSpec, int heightSpec) {
        return owner.getContent().measureHeight(widthSpec, heightSpec);
    }

    @Override
    public final void drawCentered(DelegatingWrapper wrapper) {
        // Midpoint of this view's box from the forwarded bounds, with integer halving: left 10 and
        // width 101 give centerX 10 + 50 = 60, and top and height give centerY the same way.
        int centerX = this.getLeft();
        centerX += this.getWidth() / 2;
        int centerY = this.getTop();
        centerY += this.getHeight() / 2;
        // The content itself, not this wrapper, is passed to the renderer, so the drawing sees the
        // screen's content object.
        wrapper.getRenderer().drawAt(this.owner.getContent(), centerX, centerY);
    }

    /**
     * Equality is identity only, so it stays symmetric and consistent with the inherited
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int getBaseline() {
        return owner.getContent().getBaseline();
    }

    @Override
    public final int measureMinimum(int spec) {
        return owner.getContent().measureMinimum(spec);
    }

    @Override
    public final Component2 getParent() {
        return owner.getContent().getParent();
    }

    @Override
    public final Visibility getVisibility() {
        return owner.getContent().getVisibility();
    }

    @Override
    public final int getX() {
        return owner.getContent().getX();
    }

    @Override
    public final int getY() {
        return owner.getContent().getY();
    }

    @Override
    public final int getDepth() {
        return owner.getContent().getDepth();
    }

    @Override
    public void paint(DrawSurface surface) {
        owner.getContent().paint(surface);
    }

    @Override
    public final boolean setAlpha(float alpha) {
        return owner.getContent().setAlpha(alpha);
    }

    @Override
    public final void layoutCell(DrawSurface surface) {
        owner.getContent().layoutCell(surface);
    }

    @Override
    public final int getHeight() {
        return owner.getContent().getHeight();
    }

    @Override
    public final void paintAt(ModalPanel panel, int x, int y) {
        owner.getContent().paintAt(panel, x, y);
    }

    @Override
    public final void setFocusable(boolean focusable) {
        owner.getContent().setFocusable(focusable);
    }

    @Override
    public final void paintAtCenter(ModalPanel panel) {
        // Same midpoint as drawCentered(DelegatingWrapper), but painting goes through
        // this.paintAt, which is final and forwards to the content's paintAt at the computed
        // point.
        int centerX = this.getLeft();
        centerX += this.getWidth() / 2;
        int centerY = this.getTop();
        centerY += this.getHeight() / 2;
        this.paintAt(panel, centerX, centerY);
    }

    @Override
    public final void setVisibility(Visibility visibility) {
        owner.getContent().setVisibility(visibility);
    }

    @Override
    public final void requestLayout() {
        owner.getContent().requestLayout();
    }

    @Override
    public final int getScrollOffset() {
        return owner.getContent().getScrollOffset();
    }

    @Override
    public final void setBounds(int x, int y, int width, int height) {
        owner.getContent().setBounds(x, y, width, height);
    }

    public final CompositeWidget getLayout() {
        // Same value as getWindowInsets; getLayout is final, so a subclass that overrides
        // getWindowInsets does not change it.
        return owner.getContent().getWindowInsets();
    }

    @Override
    public final void addEventListener(ThemeFactory factory) {
        owner.getContent().addEventListener(factory);
    }

    @Override
    public final boolean handleEvent(boolean first, boolean second, int x, int y, GestureTracker tracker) {
        return owner.getContent().handleEvent(first, second, x, y, tracker);
    }

    @Override
    public final boolean dispatchDrag(int pointer, boolean active, float distance, int x, int y, GestureTracker tracker) {
        return owner.getContent().dispatchDrag(pointer, active, distance, x, y, tracker);
    }

    @Override
    public Content findChildAt(int x, int y) {
        return owner.getContent().findChildAt(x, y);
    }

    @Override
    public void setChildrenHidden(boolean hidden) {
        owner.getContent().setChildrenHidden(hidden);
    }

    @Override
    public void setEnabledStateRecursive(Enabled state) {
        owner.getContent().setEnabledStateRecursive(state);
    }

    @Override
    public boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean down) {
        return owner.getContent().dispatchEvent(recorder, keyCode, down);
    }

    @Override
    public boolean dispatchKeyChar(ActionRecorder recorder, char c) {
        return owner.getContent().dispatchKeyChar(recorder, c);
    }

    @Override
    public int getChildCount() {
        return owner.getContent().getChildCount();
    }

    @Override
    public void addChangeListener(DrawSurface surface) {
        owner.getContent().addChangeListener(surface);
    }

    @Override
    public void setPosition(int n, int n2) {
        owner.getContent().setPosition(n, n2);
    }

    @Override
    public CompositeWidget getWindowInsets() {
        // Non-final; getLayout reads the same content value but cannot be overridden.
        return owner.getContent().getWindowInsets();
    }

    @Override
    public int getOffset(int n, int n2) {
        return owner.getContent().getOffset(n, n2);
    }

    @Override
    public void setParent(Component2 parent) {
        owner.getContent().setParent(parent);
    }

    @Override
    public void setRenderer(Canvas canvas) {
        owner.getContent().setRenderer(canvas);
    }

    @Override
    public void removeFromParent() {
        owner.getContent().removeFromParent();
    }

    @Override
    public boolean isDescendantOf(Component2 component2) {
        return owner.getContent().isDescendantOf(component2);
    }

    @Override
    public CompositeWidget getHost() {
        // Non-final counterpart of getStyle; both read the content's host.
        return owner.getContent().getHost();
    }

    @Override
    public void setEnabledState(Enabled enabledState) {
        // Routes to setTarget rather than straight to the content, so it follows any override of
        // setTarget.
        setTarget(enabledState);
    }

    @Override
    public Enabled getEnabledState() {
        // Overridable read of the content's enabled state; getTarget returns the same value and
        // stays final.
        return owner.getContent().getEnabledState();
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        owner.getContent().applyOverlay(canvas);
    }

    @Override
    public void setFocused(boolean focused) {
        owner.getContent().setFocused(focused);
    }

    @Override
    public void onFocusChanged(boolean b) {
        owner.getContent().onFocusChanged(b);
    }

    @Override
    public boolean onKeyChar(ActionRecorder event2, char c) {
        return owner.getContent().onKeyChar(event2, c);
    }

    @Override
    public int getAbsoluteX() {
        return owner.getContent().getAbsoluteX();
    }

    @Override
    public int getAbsoluteY() {
        return owner.getContent().getAbsoluteY();
    }

    @Override
    public Element2 hitTest(int n, int n2, CallbackHandler2 writeCallback) {
        return owner.getContent().hitTest(n, n2, writeCallback);
    }

    @Override
    public boolean canFocus() {
        return owner.getContent().canFocus();
    }

    @Override
    public int getChildPosition(int n, int n2) {
        return owner.getContent().getChildPosition(n, n2);
    }

    @Override
    public void draw(DelegatingWrapper presenter) {
        owner.getContent().draw(presenter);
    }

    @Override
    public boolean hasContent() {
        return owner.getContent().hasContent();
    }

    @Override
    public void drawCentered(ModalPanel panel) {
        // Unlike the final drawCentered(DelegatingWrapper), this overload computes no midpoint
        // here; any centering is left to the content.
        owner.getContent().drawCentered(panel);
    }

    @Override
    public void drawAt(ModalPanel panel, int n, int n2) {
        owner.getContent().drawAt(panel, n, n2);
    }

    @Override
    public Element2 findTarget(int n, int n2) {
        return owner.getContent().findTarget(n, n2);
    }

    @Override
    public void enable(Enabled state) {
        owner.getContent().enable(state);
    }

    @Override
    public void onDetach() {
        owner.getContent().onDetach();
    }

    @Override
    public boolean isVisible() {
        return owner.getContent().isVisible();
    }

    @Override
    public int getMinHeight() {
        return owner.getContent().getMinHeight();
    }

    @Override
    public int getMinWidth() {
        return owner.getContent().getMinWidth();
    }

    @Override
    public int getPreferredWidth(int n) {
        return owner.getContent().getPreferredWidth(n);
    }

    @Override
    public int getPreferredHeight(int n) {
        return owner.getContent().getPreferredHeight(n);
    }

    @Override
    public Element2 getChildAt(int index) {
        return owner.getContent().getChildAt(index);
    }

    @Override
    public boolean handleScroll(float n) {
        return owner.getContent().handleScroll(n);
    }

    @Override
    public boolean onKeyEvent(ActionRecorder event2, KeyCode keyCode, boolean b) {
        return owner.getContent().onKeyEvent(event2, keyCode, b);
    }

    @Override
    public boolean onScroll(int n, boolean b, float n2, int n3, int n4, GestureTracker point) {
        return owner.getContent().onScroll(n, b, n2, n3, n4, point);
    }

    @Override
    public boolean onDragEvent(boolean b, boolean b2, int n, int n2, GestureTracker point) {
        return owner.getContent().onDragEvent(b, b2, n, n2, point);
    }

    @Override
    public void onInput(Canvas event) {
        // Passes the frame on to addListener; onLayout and update reach the content through here.
        addListener(event);
    }

    /**
     * The frame's update as it passes the view (onLayout), under the name that views which set
     * their own state from the frame extend (EnableStateUpdater); it goes on to onInput.
     */
    @Override
    public void onLayout(Canvas event) {
        update(event);
    }

    public void update(Canvas event) {
        // Middle step between onLayout and onInput, so a subclass can hook the frame here without
        // overriding onLayout.
        onInput(event);
    }

    @Override
    public void attachListener(Component2 component) {
        owner.getContent().attachListener(component);
    }

    @Override
    public void collapse() {
        owner.getContent().collapse();
    }

    @Override
    public boolean containsItem(Component2 component) {
        return owner.getContent().containsItem(component);
    }

    @Override
    public int getColumnCount() {
        return owner.getContent().getColumnCount();
    }

    @Override
    public int indexOf(int index) {
        return owner.getContent().indexOf(index);
    }

    @Override
    public boolean isExpanded() {
        return owner.getContent().isExpanded();
    }

    @Override
    public boolean onKeyEvent(int pointer, boolean pressed, float pressure, int x, int y, GestureTracker gestureTracker) {
        // Pointer overload of onKeyEvent; it forwards pointer id, press state, pressure, position
        // and tracker unchanged, apart from the ActionRecorder overload above.
        return owner.getContent().onKeyEvent(pointer, pressed, pressure, x, y, gestureTracker);
    }

    @Override
    public boolean onPointerEvent(boolean primary, boolean secondary, int x, int y, GestureTracker gestureTracker) {
        return owner.getContent().onPointerEvent(primary, secondary, x, y, gestureTracker);
    }

    @Override
    public boolean onScroll(float amount) {
        // Single-amount scroll; the six-argument onScroll and handleScroll are separate forwards
        // to separate content methods.
        return owner.getContent().onScroll(amount);
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        owner.getContent().setEnabledFlag(enabled);
    }

    @Override
    public void setLayoutParams(Visibility visibility) {
        owner.getContent().setLayoutParams(visibility);
    }

    @Override
    public void setVisibleFlag(boolean visible) {
        owner.getContent().setVisibleFlag(visible);
    }

    @Override
    public int sizeOf(int index) {
        return owner.getContent().sizeOf(index);
    }
}
