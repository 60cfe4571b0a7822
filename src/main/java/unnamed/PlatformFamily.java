package unnamed;

/** The constants of PlatformType2 under the name some callers use. */
public final class PlatformFamily {
    private PlatformFamily() {
    }

    public static final PlatformType2 BROWSER = PlatformType2.BROWSER;
    public static final PlatformType2 DESKTOP = PlatformType2.DESKTOP;
    public static final PlatformType2 MOVABLE = PlatformType2.MOVABLE;
}
