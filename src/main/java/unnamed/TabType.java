package unnamed;

/** The constants of TabKind under the name some callers use. */
public final class TabType {
    private TabType() {
    }

    public static final TabKind ROOT = TabKind.ROOT;
    public static final TabKind CONF = TabKind.CONF;
    public static final TabKind PEER = TabKind.PEER;
    public static final TabKind CLAN = TabKind.CLAN;
    public static final TabKind CAST = TabKind.CAST;
}
