package unnamed;

/**
 * The status of a friend entry (Friend.status), also the record that TypedMessageSender kind 10
 * reads. No code reads or writes a member of it, so it holds none; BUFFER_FORMAT writes nothing
 * and reads a new one back (layout of this program's own; none shown: encode and decode are
 * symmetric).
 */
public class StatusRecord {
    public static final Codec BUFFER_FORMAT = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new StatusRecord();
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
