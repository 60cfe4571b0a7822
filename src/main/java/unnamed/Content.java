package unnamed;

/**
 * Contract for a laid-out element that takes pointer, key and scroll input and reports its bounds
 * and scroll offset.
 */
public interface Content extends TextLayout2, Element2 {
    void attachListener(Component2 component);

    void collapse();

    boolean containsItem(Component2 component);

    void dispose();

    int getColumnCount();

    int getHeight();

    int getScrollOffset();

    int getWidth();

    int getX();

    int getY();

    int indexOf(int index);

    boolean isExpanded();

    boolean onKeyEvent(int pointer, boolean pressed, float pressure, int x, int y, GestureTracker gestureTracker);

    boolean onPointerEvent(boolean primary, boolean secondary, int x, int y, GestureTracker gestureTracker);

    boolean onScroll(float amount);

    void requestLayout();

    void setBounds(int x, int y, int width, int height);

    void setEnabledFlag(boolean enabled);

    void setLayoutParams(Visibility visibility);

    void setPosition(int x, int y);

    void setVisibleFlag(boolean visible);

    int sizeOf(int index);

    void addChangeListener(DrawSurface drawSurface);

    int getChildCount();

    Content getChild(int index);

    Content findChildAt(int x, int y);

    void setChildrenHidden(boolean hidden);

    void setEnabledStateRecursive(Enabled state);

    boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean down);

    boolean dispatchKeyChar(ActionRecorder recorder, char c);

    // The sizes of Element2 under the names that layouts call: the minimum and the preferred size
    // for the other side.

    default int minWidth() {
        return getMinWidth();
    }

    default int minHeight() {
        return getMinHeight();
    }

    default int prefWidth(int height) {
        return getPreferredWidth(height);
    }

    default int prefHeight(int width) {
        return getPreferredHeight(width);
    }

    default int computeContentWidth() {
        return getMinWidth();
    }

    default int computeContentHeight() {
        return getMinHeight();
    }

    default int computeWidth(int height) {
        return getPreferredWidth(height);
    }

    default int computeHeight(int width) {
        return getPreferredHeight(width);
    }

    default int getWidthForHeight(int height) {
        return getPreferredWidth(height);
    }

    default int getHeightForWidth(int width) {
        return getPreferredHeight(width);
    }

    default int getPaddingTotalWidth() {
        return getMinWidth();
    }

    default int getPaddingTotalHeight() {
        return getMinHeight();
    }

    // A new theme: each child takes it; a content whose look comes from the theme installs it again.

    // A new theme reaches a content through applyTheme; widgets take it under one of the names
    // below, each of which passes it on to the next, and the last hands it to the children.

    default void applyTheme(ThemeFactory theme) {
        applyParams(theme);
    }

    default void applyParams(ThemeFactory theme) {
        layout(theme);
    }

    default void layout(ThemeFactory theme) {
        onLayout(theme);
    }

    default void onLayout(ThemeFactory theme) {
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).applyTheme(theme);
        }
    }

    /** The least size without a constraint, under the names that measuring painters read. */
    default int preferredWidth() {
        return getMinWidth();
    }

    default int getPreferredWidth() {
        return getMinWidth();
    }

    default int getMinimumHeight() {
        return getMinHeight();
    }

    default int getPreferredWidthFor(int height) {
        return getPreferredWidth(height);
    }

    default int widthFor(int height) {
        return getPreferredWidth(height);
    }

    default int heightFor(int width) {
        return getPreferredHeight(width);
    }

    default int preferredHeight() {
        return getMinHeight();
    }

    default void rebind(ThemeFactory theme) {
        applyTheme(theme);
    }

    // What the window tells the content it holds: that the subtree is shown (true) or taken down
    // (false), and that the pointer has left it.

    default void setDirtyRecursive(boolean active) {
        setChildrenHidden(active);
    }

    /** A frame's update as a parent passes it on; a content that only extends onInput gets it there. */
    default void onUpdate(Canvas event) {
        onLayout(event);
    }

    /** The frame's update under the name that views which lay out as it passes override (TurnTimerBar, SyncedLayoutView). */
    default void onLayout(Canvas event) {
        onInput(event);
    }

    /**
     * A setting that the subtree shows (such as the language) changed: each child refreshes, and
     * the layout is redone for the new sizes.
     */
    default void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).refresh();
        }
        requestLayout();
    }

    /** A hook: a content that shows hover resets it here; one that shows none has nothing to undo. */
    default void onPointerExit() {
    }

    default void clearHover() {
        onPointerExit();
    }

    // The position under the names that hit targets and delegating views read.

    default int getLeft() {
        return getX();
    }

    default int getTop() {
        return getY();
    }

    // DelegatingView2's names for the same members.

    default void attachTo(Component2 parent) {
        setParent(parent);
    }

    default boolean handleKey(ActionRecorder recorder, char key) {
        return onKeyChar(recorder, key);
    }

    /** A screen point in this content's own x (getOffset), under DelegatingView2's name. */
    default int computeWidth(int x, int y) {
        return getOffset(x, y);
    }

    /** A screen point in this content's own y (getChildPosition), under DelegatingView2's name. */
    default int measureHeight(int x, int y) {
        return getChildPosition(x, y);
    }

    /** The height asked for at the width, as a panel that sizes itself to its content measures it (ActionAdapter). */
    default int measure(int width) {
        return getPreferredHeight(width);
    }

    /** The height asked for at the width (sizeOf), under DelegatingView2's name. */
    default int measureMinimum(int width) {
        return sizeOf(width);
    }

    /** The least width without a constraint (getColumnCount), under DelegatingView2's name. */
    default int getDepth() {
        return getColumnCount();
    }

    /** A scroll by the amount (onScroll), under DelegatingView2's name. */
    default boolean setAlpha(float amount) {
        return onScroll(amount);
    }

    /** The pass drawn over the content (drawOverlay), under the name that layout nodes give it. */
    default void layoutCell(DrawSurface surface) {
        drawOverlay(surface);
    }

    /** Enables or disables the content (setEnabledFlag), under DelegatingView2's name. */
    default void setFocusable(boolean enabled) {
        setEnabledFlag(enabled);
    }

    default boolean handleMouse(ActionRecorder recorder, KeyCode keyCode, boolean pressed) {
        return onKeyEvent(recorder, keyCode, pressed);
    }

    /** The frame's update under the name that views which poll each frame override (ChessPanel, DelegatingView2). */
    default void addListener(Canvas frame) {
        onInput(frame);
    }

    /** The theme handed on, under the name that DelegatingView2 forwards it by. */
    default void addEventListener(ThemeFactory theme) {
        applyTheme(theme);
    }

    /** Shows the layer (a popup menu) at the window position, as drawAt does. */
    default void showAt(ModalPanel layer, int x, int y) {
        drawAt(layer, x, y);
    }

    default void addChildAt(ModalPanel layer, int x, int y) {
        drawAt(layer, x, y);
    }

    /** The content under the point, as hitTest finds it with the matcher. */
    default Content createSubView(int x, int y, CallbackHandler2 matcher) {
        return (Content) hitTest(x, y, matcher);
    }

    /** A press or drag that is given up: the hover and press look go back, as clearHover does. */
    default void onClear() {
        clearHover();
    }

    default boolean isShowing() {
        return isVisible();
    }

    default void setTarget(Enabled target) {
        setEnabledState(target);
    }

    default void bindTarget(Enabled target) {
        enable(target);
    }

    default void paintAt(ModalPanel panel, int x, int y) {
        drawAt(panel, x, y);
    }

    /** A popup shown at a window point: drawAt under the name that menus and their items use. */
    default void showPopup(ModalPanel panel, int x, int y) {
        drawAt(panel, x, y);
    }

    /** A popup given no point (a help text that a link opens): shown centred on the window. */
    default void showPopup(ModalPanel panel) {
        drawCentered(panel);
    }

    /**
     * A menu that this widget (a button) opens, shown as a popup just below the widget at its left
     * edge, as a menu bar item opens its menu (MenuItemButton.openSubmenu).
     */
    default void showMenu(ModalPanel menu) {
        showPopup(menu, getAbsoluteX(), getAbsoluteY() + getHeight());
    }

    default void paintAtCenter(ModalPanel panel) {
        drawCentered(panel);
    }

    default int measureWidth(int height) {
        return getPreferredWidth(height);
    }

    default int measureHeight(int width) {
        return getPreferredHeight(width);
    }

    /** The width the content asks for when nothing limits it, as a popup is sized (ClippedPanel). */
    default int measureBaseline() {
        return getPreferredWidth();
    }

    /** The height the content asks for at that width. */
    default int measureHeight() {
        return getPreferredHeight(measureBaseline());
    }

    /** The size the content asks for, which a clipping container compares with its own. */
    default int getMeasuredWidth() {
        return getPreferredWidth();
    }

    default int getMeasuredHeight() {
        return getPreferredHeight(getMeasuredWidth());
    }

    /** Places the content at (x, y) with the given size, as setBounds does. */
    default void setFrame(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
    }

    // The size that a scroll container scrolls over: the bounds it gave this content.

    default int getFullWidth() {
        return getWidth();
    }

    default int getFullHeight() {
        return getHeight();
    }

    // More names under which callers use the members above.

    default int getBoundsWidth() {
        return getWidth();
    }

    default int getBoundsHeight() {
        return getHeight();
    }

    default int getScreenX() {
        return getAbsoluteX();
    }

    default int getScreenY() {
        return getAbsoluteY();
    }

    default int getPreferredHeight() {
        return getMinHeight();
    }

    default int getPreferredHeightFor(int width) {
        return getPreferredHeight(width);
    }

    default boolean onPress(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onPointerEvent(primary, secondary, x, y, tracker);
    }

    default boolean onMouseButton(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onPointerEvent(primary, secondary, x, y, tracker);
    }

    default boolean handleEvent(boolean primary, boolean secondary, int x, int y, GestureTracker tracker) {
        return onPointerEvent(primary, secondary, x, y, tracker);
    }

    default boolean onMove(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker) {
        return onKeyEvent(pointer, pressed, amount, x, y, tracker);
    }

    default boolean handleTouch(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker) {
        return onKeyEvent(pointer, pressed, amount, x, y, tracker);
    }

    default boolean dispatchDrag(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker) {
        return onKeyEvent(pointer, pressed, amount, x, y, tracker);
    }

    default boolean contains(Component2 component) {
        return containsItem(component);
    }

    /** The child at an index (as getChild), under the name that renderers walk the children by. */
    default Content childAt(int index) {
        return getChild(index);
    }

    default Content childAt(int x, int y) {
        return findChildAt(x, y);
    }

    default boolean isEnabled() {
        return getEnabledState().isEnabled();
    }

    default void setVisible(boolean visible) {
        setVisibleFlag(visible);
    }

    default void setSize(int width, int height) {
        setBounds(getX(), getY(), width, height);
    }

    /** Puts the element at the given bounds, as a layer that centres its child calls it. */
    default void place(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
    }

    // The two drawing passes, in the order the window runs them (CompositeWidget.paint:
    // applyOverlay, then setRenderer): the content itself, then what lies over it.

    default void draw(DrawSurface surface) {
        addChangeListener(surface);
    }

    default void paint(DrawSurface surface) {
        addChangeListener(surface);
    }

    default void drawOverlay(DrawSurface surface) {
        setRenderer(surface);
    }

    /** The first pass under the name that a container which draws its children itself calls it by (DragPanel). */
    default void drawChildren(DrawSurface surface) {
        draw(surface);
    }

    /** The first pass under the name that a container which draws only some children calls it by (ChoiceLayout). */
    default void dispatchPreDraw(DrawSurface surface) {
        draw(surface);
    }

    /** The second pass under that name. */
    default void dispatchDrawForeground(DrawSurface surface) {
        drawOverlay(surface);
    }

    default void paintForeground(DrawSurface surface) {
        setRenderer(surface);
    }

    // BaseWidget's names for members of Element2.

    default void setOrigin(int x, int y) {
        setPosition(x, y);
    }

    default boolean hasWindow() {
        return hasContent();
    }

    default boolean isTabStop() {
        return canFocus();
    }

    default void setFocusFlag(boolean focused) {
        setFocused(focused);
    }

    /** The content under the point, without a matcher: the same as findTarget (Component2's form). */
    default Content hitTest(int x, int y) {
        return (Content) findTarget(x, y);
    }

    /** Lets go of the focus: the window that shows this content focuses nothing if it focused this. */
    default void clearFocus() {
        CompositeWidget window = getWindowInsets();
        if (window != null) {
            window.releaseFocus(this);
        }
    }

    /** Whether the window that shows this content has it as its focused content. */
    default boolean isFocused() {
        CompositeWidget window = getWindowInsets();
        return window != null && window.focused == this;
    }

    default void onRemove() {
        onDetach();
    }

    default boolean onMouseWheel(int wheel, boolean primary, float amount, int x, int y, GestureTracker tracker) {
        return onKeyEvent(wheel, primary, amount, x, y, tracker);
    }

    default void drawCenteredOnParent(DelegatingWrapper wrapper) {
        draw(wrapper);
    }

    /** Drawn through the presenter (drawCenteredOnParent), under DelegatingView2's name. */
    default void drawCentered(DelegatingWrapper wrapper) {
        drawCenteredOnParent(wrapper);
    }

    default int convertFromChildX(int x, int y) {
        return getOffset(x, y);
    }

    default int convertFromParentY(int x, int y) {
        return getChildPosition(x, y);
    }
}
