package unnamed;

/** The constants of ReplayOption under the name some callers use. */
public final class LicenseType {
    private LicenseType() {
    }

    public static final ReplayOption FREE = ReplayOption.FREE;
    public static final ReplayOption FREE_BUT_DEMO = ReplayOption.FREE_BUT_DEMO;
    public static final ReplayOption FULL = ReplayOption.FULL;
    public static final PayloadCodec FACTORY = ReplayOption.FACTORY;
    public static final ReplayOption[] ALL = ReplayOption.ALL;
}
