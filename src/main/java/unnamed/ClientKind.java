package unnamed;

/** The constants of PlatformType2 under the name some callers use. */
public final class ClientKind {
    private ClientKind() {
    }

    public static final PlatformType2 BROWSER = PlatformType2.BROWSER;
    public static final PlatformType2 DESKTOP = PlatformType2.DESKTOP;
}
