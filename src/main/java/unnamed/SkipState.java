package unnamed;

/** The constants of Visibility under the name some callers use. */
public final class SkipState {
    private SkipState() {
    }

    public static final Visibility VISIBLE = Visibility.VISIBLE;
    public static final Visibility INVISIBLE_GONE = Visibility.INVISIBLE_GONE;
}
