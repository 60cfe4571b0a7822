package unnamed;

/**
 * A pointer cursor shape that a widget asks the platform to show while the pointer is over it,
 * for example the move cursor while a timeline item is dragged.
 */
public interface LinkTarget {
}
