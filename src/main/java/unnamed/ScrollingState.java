package unnamed;

/** The constants of ActionMode under the name some callers use. */
public final class ScrollingState {
    private ScrollingState() {
    }

    public static final ActionMode NORM = ActionMode.NORM;
    public static final ActionMode ROLL = ActionMode.ROLL;
    public static final ActionMode PUSH = ActionMode.PUSH;
}
