package unnamed;

/** The static members of FixedValue under the name some callers use. */
public final class ColorRef {
    private ColorRef() {
    }

    public static FixedValue of(int value) {
        return FixedValue.of(value);
    }
}
