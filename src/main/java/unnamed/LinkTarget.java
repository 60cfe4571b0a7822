package unnamed;

/**
 * A pointer cursor shape that a widget asks the platform to show while the pointer is over it,
 * for example the move cursor while a timeline item is dragged.
 */
public interface LinkTarget {
    /** The cursor's own update, which Position overrides (its body throws: a cursor is never updated this way). */
    void update();
}
