package unnamed;

/**
 * The id codec of a keyed network service whose records are named by a TimeUuid, as IdolCodec is
 * the idol service's and Attr.CODEC the room service's: the sync table, the channel and the votes
 * of the service read and write their ids with it. Kind 0 is the lang service, whose entries are
 * keyed by their change mark (the key LangCatalog sends); kind 1 the pool service, whose keys
 * PoolModel sends as the TimeUuid of a plain value box.
 */
public final class SchemaCodec extends Codec {
    public final byte kind;

    public SchemaCodec(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        TimeUuid id = (TimeUuid) TimeUuid.typeToken.read(reader);
        switch (this.kind) {
            case 0:
                return new UpdateMark(id);
            default:
                return new ComparableValueBox(id);
        }
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        TimeUuid.typeToken.write(writer, (TimeUuid) ((ComparableValueBox) value).value);
    }
}
