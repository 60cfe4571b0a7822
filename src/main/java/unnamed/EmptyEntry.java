package unnamed;

/**
 * The record codec under the name the value classes declare it by: kind k reads and writes what
 * TypedRecordCodec type k does (0 exchange-rate entry, 3 store item, 4 SKU key, 9 level entry,
 * 10 blood type, 11 chess board), so both names share one format.
 */
public final class EmptyEntry extends Codec {
    public final byte kind;
    private final TypedRecordCodec codec;

    public EmptyEntry(byte kind) {
        this.kind = kind;
        this.codec = new TypedRecordCodec(kind);
    }

    @Override
    public final int getTypeCode() {
        return codec.getTypeCode();
    }

    @Override
    public final int estimateSize(Object value) {
        return codec.estimateSize(value);
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        return codec.readValue(reader, version);
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        codec.writeValue(writer, value);
    }
}
