package unnamed;

/**
 * A laid-out element of the widget tree: its bounds, visibility, parent and children, sizing and
 * input. ViewComponent is the base that carries the common behaviour.
 */
public interface Element2 extends TextLayout2 {
    void setPosition(int n, int n2);
    CompositeWidget getWindowInsets();
    int getOffset(int n, int n2);
    void setParent(Component2 parent);
    void setVisibility(Visibility visibility);
    void setRenderer(Canvas canvas);
    void requestLayout();
    void removeFromParent();
    Component2 getParent();
    Visibility getVisibility();
    int getX();
    int getY();
    int getWidth();
    int getHeight();
    boolean isDescendantOf(Component2 component2);
    CompositeWidget getHost();
    void setEnabledState(Enabled enabledState);
    Enabled getEnabledState();
    void applyOverlay(Canvas canvas);
    void setFocused(boolean focused);
    void onFocusChanged(boolean b);
    boolean onKeyChar(ActionRecorder event2, char c);
    int getBaseline();
    void setBounds(int x, int y, int width, int height);
    int getAbsoluteX();
    int getAbsoluteY();
    Element2 hitTest(int n, int n2, CallbackHandler2 writeCallback);
    boolean canFocus();
    int getChildPosition(int n, int n2);
    void draw(DelegatingWrapper presenter);
    boolean hasContent();
    void drawCentered(ModalPanel panel);
    void drawAt(ModalPanel panel, int n, int n2);
    Element2 findTarget(int n, int n2);
    void enable(Enabled state);
    void onDetach();
    boolean isVisible();
    int getMinHeight();
    int getMinWidth();
    int getPreferredWidth(int n);
    int getPreferredHeight(int n);
    Element2 getChildAt(int index);
    boolean handleScroll(float n);
    boolean onKeyEvent(ActionRecorder event2, KeyCode keyCode, boolean b);
    boolean onScroll(int n, boolean b, float n2, int n3, int n4, GestureTracker point);
    boolean onDragEvent(boolean b, boolean b2, int n, int n2, GestureTracker point);
    void onInput(Canvas event);

    // Sizes and drawing passes that containers call on their children by other names. Every
    // element is a Content, whose defaults give the first five.

    int getPreferredWidth();

    int getPreferredHeight();

    int getHeightForWidth(int width);

    int measureHeight();

    /** The first drawing pass (Content: draw), as a container that draws its children calls it. */
    void drawChildren(DrawSurface surface);

    /** The same pass under the name that a container's paint walk calls it by (LayoutPanel). */
    default void paintChildren(DrawSurface surface) {
        drawChildren(surface);
    }

    /** On a plain canvas the first pass is applyOverlay, as the window runs it. */
    default void drawChildren(Canvas canvas) {
        applyOverlay(canvas);
    }

    /** The width the element asks for when nothing limits it. */
    default int measureWidth() {
        return getPreferredWidth();
    }

    default int getNaturalWidth() {
        return getPreferredWidth();
    }

    /** The height the element asks for at its natural width. */
    default int getNaturalHeight() {
        return measureHeight();
    }

    default boolean isShown() {
        return isVisible();
    }

}
