package unnamed;

/**
 * What a drop target learns of the widget being dragged: where it would land, its size, where the
 * pointer holds it, whether the source lets it go and whether the source removes it on a drop.
 */
public final class DragInfo {
    public int x;
    public int y;
    public int width;
    public int height;
    /** The pointer's place on the dragged widget. */
    public int offsetX;
    public int offsetY;
    public boolean accepting;
    public boolean removable;
    /** The drop index stays inside the run of children that are not disabled. */
    public boolean constrained;
}
