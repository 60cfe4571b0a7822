package unnamed;

/**
 * The index of an uploaded document, as the batch upload reads it from the decoded file
 * (TaggedCallback3 kind 6) and the upload request sends it (kind 5, command 12): the owner, the
 * record type, the time stamp, the code, the amount and the descriptive info.
 */
public final class Index {
    public UuidHolder ownerRef;
    public RecordType type;
    public long timestamp;
    public String code;
    public SmallInt amount;
    public IndexInfo info;
    /** What the index resolves to: the dispatcher its upload task is queued on (TaggedCallback3 kind 6). */
    public IndexResolver resolver;

    public final UuidHolder ownerRef() {
        return this.ownerRef;
    }

    public final RecordType type() {
        return this.type;
    }

    public final long timestamp() {
        return this.timestamp;
    }

    public final String getCode() {
        return this.code;
    }

    public final SmallInt amount() {
        return this.amount;
    }

    public final IndexInfo info() {
        return this.info;
    }

    public final IndexResolver resolver() {
        return this.resolver;
    }
}
