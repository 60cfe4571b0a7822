package unnamed;

/** The static members of BalloonPopup under the name some callers use. */
public final class Balloon {
    private Balloon() {
    }

    public static final TypeCodec5 DEFAULT_SETTINGS = BalloonPopup.DEFAULT_SETTINGS;

    public static int halfSize(int value) {
        return BalloonPopup.halfSize(value);
    }
}
