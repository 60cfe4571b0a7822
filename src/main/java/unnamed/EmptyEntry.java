package unnamed;

/**
 * Codec for a few small records and keys, picked by the kind byte given at construction. Each
 * kind's branch in readValue must read exactly what its branch in writeValue writes.
 * Kind 4 is a key around a string, 10 the BloodType enum stored by ordinal.
 */
public final class EmptyEntry extends Codec {
    public final byte kind;

    public EmptyEntry(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        switch (this.kind) {
            case 4:
                return new ComparableHolder(reader.readString());
            case 10:
                return BloodType.cachedValues[reader.readByte()];
            default:
                Errors.throwMessage("Class not implemented: " + this.kind);
                return null;
        }
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        switch (this.kind) {
            case 4:
                writer.writeString((String) ((ComparableHolder) value).value);
                return;
            case 10:
                writer.writeByte2((byte) ((BloodType) value).ordinal());
                return;
            default:
                Errors.throwMessage("Class not implemented: " + this.kind);
        }
    }
}
