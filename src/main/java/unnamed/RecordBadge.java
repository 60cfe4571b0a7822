package unnamed;

/**
 * The badge slot of a quick-join entry (PlayerRecord.secondaryBadge), which TaggedValueCodec kind 21
 * reads and writes between the entry's times. The first commit named it Badge there, which is the
 * prize entry built with a BadgeContext (no stream form), so it stands under its own name. No code
 * shows a field of it, so it holds none; CODEC writes nothing and reads a new one back (layout of
 * this program's own; none shown: encode and decode are symmetric).
 */
public final class RecordBadge {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new RecordBadge();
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
