package unnamed;

/**
 * The detail a list row points to, named by its time-ordered id; a row of an older stream takes
 * the id from the second part of its key.
 */
public final class EntryDetail extends ComparableHolder2 {
    /** Reads and writes the detail as its TimeUuid alone, as the other TimeUuid-keyed records. */
    public static final Codec CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new EntryDetail((TimeUuid) TimeUuid.typeToken.read(reader));
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            TimeUuid.typeToken.write(writer, (TimeUuid) ((EntryDetail) value).value);
        }
    };

    /** The id itself, as the row codec takes the publish time from it. */
    public final TimeUuid setting;

    public EntryDetail(TimeUuid id) {
        super(id);
        this.setting = id;
    }

    /** True when this detail was made before the other one, as selected rows are ordered. */
    public final boolean precedes(EntryDetail other) {
        return this.setting.isEarlierThan(other.setting);
    }
}
