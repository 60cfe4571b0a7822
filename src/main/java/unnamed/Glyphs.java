package unnamed;

/**
 * The frames of the small text animations under the names that the loading screens read them by:
 * SPINNER is the spinner (AnimatedText.CIRCLE_MARKS, the marks that the coin panel's spinner steps
 * through), which the download list cycles every 100 ms beside its status.
 */
public final class Glyphs {
    public static final CharSequence[] SPINNER = AnimatedText.CIRCLE_MARKS;

    private Glyphs() {
    }
}
