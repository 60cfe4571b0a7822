package unnamed;

public final class LinkItem extends ValueKey
{
    public static final TypedCodec2 SERIALIZER = new TypedCodec2((byte)24);

    public StorePlatform link;
    /** The kind of the link method, as the payment form lists it (TaggedCallback3 kind 2); the codec does not carry it. */
    public ResourceKind kind;

    @Override
    public final boolean matchesSubtype(ValueKey c) {
        // Two keys match only when they refer to the same link instance. This is a reference
        // comparison.
        return c instanceof LinkItem && ((LinkItem) c).link == link;
    }

    @Override
    public final boolean matchesOther(KeyBase d) {
        return d instanceof ResourceEntry && ((ResourceEntry) d).resource == link;
    }

    @Override
    public final int getBaseHash() {
        // This throws if link is null, so link must be set before the key is hashed.
        return link.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Link/");
        String label = link.displayName;
        return UiUtils.appendTranslatedTo(LogSettings.logger, label, builder);
    }
}
