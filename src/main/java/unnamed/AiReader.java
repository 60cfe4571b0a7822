package unnamed;

/**
 * Id of a node (a user, clan or crew) by its TimeUuid; the variant tells which kind.
 */
public class AiReader extends ComparableHolder2 {
    public static final ByteCodec2 CODEC = new ByteCodec2((byte) 2);
    public static final UserType PEER = UserType.PEER;

    public String toUriString() {
        return "user://" + this.value;
    }

    public AiReader(final Comparable comparable) {
        super(comparable);
    }
}
