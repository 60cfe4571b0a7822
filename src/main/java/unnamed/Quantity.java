package unnamed;

/** The constants of WorkStatus under the name some callers use. */
public final class Quantity {
    private Quantity() {
    }

    public static final WorkStatus IMAGE = WorkStatus.IMAGE;
    public static final WorkStatus MOVIE = WorkStatus.MOVIE;
    public static final WorkStatus COMIC = WorkStatus.COMIC;
    public static final WorkStatus[] VALUES = WorkStatus.VALUES;
    public static final WorkStatus[] ALL = WorkStatus.ALL;
    public static final PayloadCodec CODEC = WorkStatus.CODEC;
}
