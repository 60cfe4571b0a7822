package unnamed;

/**
 * Order matters if code uses ALL or ordinal to index.
 */
public enum RecordType {
    REQUEST,
    RESPONSE_ACCEPTED,
    RESPONSE_REJECTED;

    /**
     * Cached once so callers avoid the array copy values() makes on each call.
     */
    public static final RecordType[] ALL = values();

    RecordType() {
    }
}
