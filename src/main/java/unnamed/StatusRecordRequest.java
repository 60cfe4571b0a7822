package unnamed;

/**
 * The key that TypedMessageSender kind 10 writes into its requests. No code shows a field of it, so it holds none; VERSION writes nothing for it and reads a new
 * one back (layout of this program's own; none shown: encode and decode are symmetric).
 */
public final class StatusRecordRequest {
    public static final Codec VERSION = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new StatusRecordRequest();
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
