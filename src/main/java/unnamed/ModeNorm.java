package unnamed;

/** The constants of MoveMode3 under the name some callers use. */
public final class ModeNorm {
    private ModeNorm() {
    }

    public static final MoveMode3 NORM = MoveMode3.NORM;
    public static final MoveMode3 ROLL = MoveMode3.ROLL;
    public static final MoveMode3 PUSH = MoveMode3.PUSH;
}
