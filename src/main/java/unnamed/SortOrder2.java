package unnamed;

/** The constants of SortKey2 under the name some callers use. */
public final class SortOrder2 {
    private SortOrder2() {
    }

    public static final SortKey2 TIME = SortKey2.TIME;
    public static final TypedCodec2 FACTORY = SortKey2.FACTORY;
}
