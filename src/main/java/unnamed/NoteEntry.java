package unnamed;

/**
 * The record that the note/entry sender (TypedMessageSender kind 14) reads for each key: a note
 * view's history entry. Marker, the name the first commit wrote there, is an abstract member-less
 * type marker, so the entry is its own class. No code shows a field of it, so it holds none;
 * BUFFER_CODEC_PRIV writes nothing and reads a new one back (layout of this program's own; none
 * shown: encode and decode are symmetric).
 */
public final class NoteEntry {
    public static final Codec BUFFER_CODEC_PRIV = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new NoteEntry();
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
