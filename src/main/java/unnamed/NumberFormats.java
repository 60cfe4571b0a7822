package unnamed;

/** The shared number formats of the progress labels. */
public final class NumberFormats {
    /** Plain numbers, such as a progress in hundredths of a percent shown as "25.00". */
    public static final NumberFormatter DEFAULT = NumberFormatter.DEFAULT;
    /** Percent steps with their sign in front. */
    public static final SignedFormatter PERCENT = Constants5.PERCENT_FORMAT;

    private NumberFormats() {
    }
}
