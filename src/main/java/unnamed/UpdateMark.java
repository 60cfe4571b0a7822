package unnamed;

/**
 * Change mark of a record: a time-ordered id that is replaced whenever the record changes, so a
 * newer mark means a newer state. A translation entry carries one as its policy; the newest mark
 * of a list tells whether any of its rows changed since it was last drawn.
 */
public final class UpdateMark extends ComparableHolder2 implements LineData {
    /** The mark of no change at all, older than every real mark. */
    public static final UpdateMark NONE = new UpdateMark(new TimeUuid(0L, 0L));

    /** Reads and writes a mark as its TimeUuid alone, the form of the other TimeUuid-keyed records. */
    public static final Codec SERIALIZER = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new UpdateMark((TimeUuid) TimeUuid.typeToken.read(reader));
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            TimeUuid.typeToken.write(writer, (TimeUuid) ((UpdateMark) value).value);
        }
    };
    public static final Codec CODEC = SERIALIZER;
    public static final Codec codec = SERIALIZER;

    public UpdateMark(TimeUuid id) {
        super(id);
    }

    /** True when the other mark was made later than this one. */
    public final boolean isOlderThan(UpdateMark other) {
        return ((TimeUuid) other.value).isNewerThan((TimeUuid) this.value);
    }

    /** True when the other mark is newer, so a holder of this mark has changes to show; null ranks lowest. */
    public final boolean ranksBelow(UpdateMark other) {
        return other != null && isOlderThan(other);
    }

    /** True when this mark is the newer one of the two. */
    public final boolean isPreferredOver(UpdateMark other) {
        return other.isOlderThan(this);
    }

    /**
     * True when this mark, announced by the server, is newer than the cached line (or nothing is
     * cached), so the holder must refresh instead of finishing.
     */
    public final boolean matches(UpdateMark line) {
        return line == null || isPreferredOver(line);
    }

    public final boolean differsFrom(UpdateMark other) {
        return !this.equals(other);
    }
}
