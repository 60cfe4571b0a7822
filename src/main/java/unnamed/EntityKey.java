package unnamed;

/**
 * Key of a stored entity (a discussion, a message, a room, a template): a time-ordered id, so the
 * key also tells when the entity was made. Equal ids are the same entity.
 */
public final class EntityKey extends ComparableHolder2 {
    /** Writes and reads a key as its id, like the other id keys. */
    public static final Codec serializer = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new EntityKey((TimeUuid) TimeUuid.typeToken.read(reader));
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            TimeUuid.typeToken.write(writer, (TimeUuid) ((EntityKey) value).value);
        }
    };

    public EntityKey(TimeUuid id) {
        super(id);
    }

    public final boolean matches(EntityKey other) {
        return other != null && this.equals(other);
    }

    /** The time at which the id was made. */
    public final DateTime timestamp() {
        return ((TimeUuid) this.value).extractTimestamp();
    }
}
