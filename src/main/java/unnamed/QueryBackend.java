package unnamed;

/**
 * The relation backend of the scan service (SessionScanTask kind 0, whose track sheet is a
 * Provider of kind 13: it takes user keys and answers IdentifiedHolder2 records). The relation
 * stage of the location pipeline (GameUtil.collectRelations) asks it about one chunk of users
 * at a time; the chunk goes out as one batch request of the track sheet.
 */
public final class QueryBackend {
    /** The scan service's track sheet. */
    public final Provider track;

    public QueryBackend(Provider track) {
        this.track = track;
    }

    /** The relation records of the users in range, in one batch; an empty range answers at once. */
    public final void query(ErrorCallback callback, KeyRange range, boolean loadPictures) {
        this.track.sendBatch(callback, new LoBuffer(range.users), loadPictures);
    }
}
