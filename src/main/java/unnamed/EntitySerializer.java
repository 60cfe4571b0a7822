package unnamed;

/**
 * Codec of an EntityId (version 1): the numeric id as one int. A null id is the absent flag that
 * writeObject puts in its place, as the join request writes a lobby entry id that may be unset.
 */
public final class EntitySerializer extends Codec<EntityId> {

    @Override
    public final Object readValue(TagAwareReader reader, int typeCode) {
        return new EntityId(reader.readInt());
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        writer.writeInt(((EntityId) value).numericId);
    }
}
