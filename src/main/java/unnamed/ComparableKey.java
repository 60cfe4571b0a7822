package unnamed;

public final class ComparableKey extends ComparableHolder2 {

    /**
     * True when context is null or when this value is earlier than context's.
     */
    public final boolean keyIsAtMost(final ComparableKey context) {
        return context == null || ((TimeUuid) value).isEarlierThan((TimeUuid) context.value);
    }

    /**
     * The kind of user or group the discussion id was made for, read from the id's variant the way
     * MapTexture.getKind reads a user id.
     */
    public final UserType getType() {
        return UserType.VALUES[((TimeUuid) value).extractVariant().value];
    }

    public static final PayloadCodec ORDER;

    public ComparableKey(final Comparable a) {
        super(a);
    }

    static {
        ORDER = new PayloadCodec((byte) 25);
    }
}
