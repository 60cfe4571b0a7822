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

    /**
     * The index that a decoded upload file's entries hold, each under its field's name (layout of
     * this program's own; none shown: plainest). The flag has no use shown.
     */
    public static Index of(ProbingObjectMap map, boolean flag) {
        Index index = new Index();
        index.ownerRef = (UuidHolder) map.get("ownerRef");
        index.type = (RecordType) map.get("type");
        Object timestamp = map.get("timestamp");
        index.timestamp = timestamp != null ? ((Number) timestamp).longValue() : 0L;
        index.code = (String) map.get("code");
        index.amount = (SmallInt) map.get("amount");
        index.info = (IndexInfo) map.get("info");
        index.resolver = (IndexResolver) map.get("resolver");
        return index;
    }

    /** The index of a decoded upload file (TaggedCallback3 kind 6): that of its entries. */
    public static Index of(UploadDocument document, boolean flag) {
        return of(document.entries, flag);
    }
}
