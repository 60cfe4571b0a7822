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
}
