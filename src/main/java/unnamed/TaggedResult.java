package unnamed;

/**
 * The reply to a create request (command 21): the time-ordered id that the server made for the
 * new record, which then keys the record built on the client.
 */
public class TaggedResult extends ComparableHolder2 {
    /** Reads the id as its TimeUuid alone, the form of the other TimeUuid-keyed records. */
    public static final Codec CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return new LoginInfo((TimeUuid) TimeUuid.typeToken.read(reader));
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            TimeUuid.typeToken.write(writer, ((TaggedResult) value).uuid);
        }
    };

    public final TimeUuid uuid;

    public TaggedResult(TimeUuid uuid) {
        super(uuid);
        this.uuid = uuid;
    }
}
