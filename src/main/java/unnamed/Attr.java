package unnamed;

/**
 * Id of a game by its TimeUuid.
 */
public final class Attr extends ComparableHolder2 {
    public static final ByteCodec2 CODEC = new ByteCodec2((byte) 30);
    public static final ByteCodec2 COMPARATOR = CODEC;

    public Attr(Comparable value) {
        super(value);
    }

    /**
     * An id made from 16 bytes, read big-endian as the two halves of its TimeUuid (a new room
     * takes its key from 16 random bytes).
     */
    public static Attr fromBytes(byte[] bytes) {
        long most = 0L;
        long least = 0L;
        for (int i = 0; i < 8; i++) {
            most = (most << 8) | (bytes[i] & 0xFFL);
            least = (least << 8) | (bytes[8 + i] & 0xFFL);
        }
        return new Attr(new TimeUuid(most, least));
    }
}
