package unnamed;

/**
 * The config record that DataLoader2.sendConfig writes into the config request. No code shows a field of it, so it holds none; CONVERTER writes nothing for it and reads a new
 * one back (layout of this program's own; none shown: encode and decode are symmetric).
 */
public final class ConverterType {
    public static final Codec CONVERTER = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new ConverterType();
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            // layout of this program's own; none shown: no field to write.
        }
    };
}
