/*
 * Five star ratings, each storing its star count, 1 to 5, as a byte; VALUES caches values().
 */
package unnamed;

public enum StarRating {
    STAR_1(1),
    STAR_2(2),
    STAR_3(3),
    STAR_4(4),
    STAR_5(5);

    public static final TypedCodec2 typeInfo = new TypedCodec2((byte) 28);

    public static final StarRating[] VALUES = values();
    public final byte value;

    StarRating(int value) {
        this.value = (byte) value;
    }
}
