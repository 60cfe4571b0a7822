package unnamed;

/**
 * The tag that VariantCodec writes after a variant-2 typed value (TypedHolder.tag). No code shows a field of it, so it holds none; CODEC writes nothing for it and reads a new
 * one back (layout of this program's own; none shown: encode and decode are symmetric).
 */
public final class Tag {
    public static final Codec CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new Tag();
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
