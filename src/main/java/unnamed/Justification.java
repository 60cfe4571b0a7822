package unnamed;

/** The constants of FitMode under the name some callers use. */
public final class Justification {
    private Justification() {
    }

    public static final FitMode POPULAR = FitMode.POPULAR;
    public static final FitMode POPULAR_OPPOSITE = FitMode.POPULAR_OPPOSITE;
    public static final FitMode CENTRED = FitMode.CENTRED;
}
