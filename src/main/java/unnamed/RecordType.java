package unnamed;

/**
 * Order matters if code uses ALL or ordinal to index.
 */
public enum RecordType {
    REQUEST,
    RESPONSE_ACCEPTED,
    RESPONSE_REJECTED;

    /**
     * Cached once so callers avoid the array copy values() makes on each call.
     */
    public static final RecordType[] ALL = values();

    /**
     * Writes the constant as its ordinal byte and reads it back by index into ALL, as TypeCodec
     * writes its enum kinds (layout of this program's own; none shown: encode and decode are
     * symmetric).
     */
    public static final Codec SERIALIZER = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            byte index = reader.readByte();
            return (index >= 0 && index < ALL.length) ? ALL[index] : null;
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            writer.writeByte((byte) ((RecordType) value).ordinal());
        }
    };

    RecordType() {
    }
}
