package unnamed;

/** The constants of SafetyMode under the name some callers use. */
public final class ColorMode {
    private ColorMode() {
    }

    public static final SafetyMode MODE = SafetyMode.MODE;
    public static final SafetyMode MODE_POSITIVE = SafetyMode.MODE_POSITIVE;
    public static final SafetyMode MODE_NEGATIVE = SafetyMode.MODE_NEGATIVE;
    public static final SafetyMode MODE_NEGATIVE_PART = SafetyMode.MODE_NEGATIVE_PART;
}
