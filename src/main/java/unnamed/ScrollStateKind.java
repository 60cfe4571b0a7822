package unnamed;

/** The constants of DragMode under the name some callers use. */
public final class ScrollStateKind {
    private ScrollStateKind() {
    }

    public static final DragMode NORM = DragMode.NORM;
    public static final DragMode ROLL = DragMode.ROLL;
    public static final DragMode DRAG = DragMode.DRAG;
}
