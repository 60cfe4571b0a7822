package unnamed;

/**
 * Screen-edge insets that content keeps clear of (notches, rounded corners, system bars), in
 * pixels from each edge.
 */
public interface SafeArea {
    Insets EMPTY = new Insets(0, 0, 0, 0);

    int getLeft();

    int getRight();

    int getTop();

    int getBottom();

    /** The top inset, under the name the layouts read it by. */
    default int top() {
        return getTop();
    }

    /** The bottom inset, under the name the layouts read it by. */
    default int bottom() {
        return getBottom();
    }
}
