package unnamed;

/**
 * Share of one product in a record: the record id, the product key and the ratio.
 */
public final class AlbumFraction {
    public static final TagSerializer CODEC = new TagSerializer((byte) 26);

    public final long id;
    public final TimeUnitValue key;
    public final Fraction ratio;

    public AlbumFraction(long id, TimeUnitValue key, Fraction ratio) {
        this.id = id;
        this.key = key;
        this.ratio = ratio;
    }
}
