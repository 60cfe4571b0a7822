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
}
