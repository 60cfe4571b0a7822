package unnamed;

/** The constants of ActionMode under the name some callers use. */
public final class PressState {
    private PressState() {
    }

    public static final ActionMode NORM = ActionMode.NORM;
    public static final ActionMode ROLL = ActionMode.ROLL;
    public static final ActionMode PUSH = ActionMode.PUSH;
}
