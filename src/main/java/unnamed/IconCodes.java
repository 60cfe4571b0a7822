package unnamed;

/** The static members of Context4 under the name some callers use. */
public final class IconCodes {
    private IconCodes() {
    }

    public static String toRefTag(final String ref) {
        return Context4.toRefTag(ref);
    }
}
