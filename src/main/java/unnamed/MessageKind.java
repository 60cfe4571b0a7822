package unnamed;

/** The constants of RecordType under the name some callers use. */
public final class MessageKind {
    private MessageKind() {
    }

    public static final RecordType REQUEST = RecordType.REQUEST;
    public static final RecordType RESPONSE_ACCEPTED = RecordType.RESPONSE_ACCEPTED;
    public static final RecordType RESPONSE_REJECTED = RecordType.RESPONSE_REJECTED;
    public static final RecordType[] ALL = RecordType.ALL;
}
