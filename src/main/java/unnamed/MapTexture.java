package unnamed;

public final class MapTexture extends TagKey implements ContentSource
{
    public static final ByteCodec2 CODEC = new ByteCodec2((byte)2);
    public static final ByteCodec2 SERIALIZER = CODEC;
    public static final MapTexture NONE = new MapTexture(null);
    public static final MapTexture DEFAULT = NONE;
    
    /**
     * The enum ordinal indexes ByteValue.CACHE, so adding or reordering UserType constants changes
     * the ids that get created. getKind reverses this step.
     */
    public static MapTexture create(final UserType userType, final long n) {
        final int ordinal = userType.ordinal();
        return new MapTexture(TimeUuid.create(n, 0, 0, ByteValue.CACHE[ordinal], TimeUuid.defaultVariant));
    }
    
    public final String toUriString() {
        return "user://" + this.value;
    }

    /** The user link as the invitation texts and buttons name it: toUriString. */
    public final String asString() {
        return toUriString();
    }

    /** The user link that a link text opens: toUriString. */
    public final String serialize() {
        return toUriString();
    }

    /** The user link as the rating lists give it to a link text: toUriString. */
    public final String getText() {
        return toUriString();
    }
    
    public final UserType getType() {
        return this.getKind();
    }

    public final UserType getKind() {
        // This relies on the variant index lining up with the UserType ordinal used in create.
        return UserType.VALUES[((TimeUuid)this.value).extractVariant().value];
    }
    
    public MapTexture(final Comparable comparable) {
        super(comparable);
    }
}
