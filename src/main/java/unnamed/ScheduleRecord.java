package unnamed;

/**
 * The record that TypedMessageSender kind 11 reads for each key. No code shows a field of it, so it holds none; BUFFER_CODEC writes nothing for it and reads a new
 * one back (layout of this program's own; none shown: encode and decode are symmetric).
 */
public final class ScheduleRecord {
    public static final Codec BUFFER_CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new ScheduleRecord();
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
