package unnamed;

/** The constants of SafetyMode under the name some callers use. */
public final class ScoreMode {
    private ScoreMode() {
    }

    public static final SafetyMode NONE = SafetyMode.NONE;
    public static final SafetyMode MODE_NEGATIVE = SafetyMode.MODE_NEGATIVE;
}
