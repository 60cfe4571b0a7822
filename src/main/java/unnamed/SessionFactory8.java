package unnamed;

/**
 * The record that the rank/history Provider (kind 7) reads for each key. No code shows a field of it, so it holds none; SHARED writes nothing for it and reads a new
 * one back (layout of this program's own; none shown: encode and decode are symmetric).
 */
public final class SessionFactory8 {
    public static final Codec SHARED = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new SessionFactory8();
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
