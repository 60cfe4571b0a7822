package unnamed;

/** The constants of Visibility under the name some callers use. */
public final class InvisibleMode {
    private InvisibleMode() {
    }

    public static final Visibility INVISIBLE_GONE = Visibility.INVISIBLE_GONE;
}
