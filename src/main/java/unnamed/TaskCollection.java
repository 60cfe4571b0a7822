package unnamed;

/**
 * The moderator's session sheet as the location pipeline (GameUtil.groupByLocation) pages
 * through it: each page is one range request of the sheet for at most count sessions from
 * offset on, answered with the IdentifiedObjectList of SessionRecords that FileDownloadTask
 * kind 1 collects before it asks for the next page at offset + 100. The session count that
 * bounds the paging comes first (CallbackTask2 kind 5).
 */
public final class TaskCollection {
    /** The session sheet the pages are read from. */
    public final ConnectionManager sheet;
    /** This collection, under the name the pipeline schedules its page loads by. */
    public final TaskCollection scheduler;

    public TaskCollection(ConnectionManager sheet) {
        this.sheet = sheet;
        this.scheduler = this;
    }

    /** Asks the sheet for the sessions from offset on, count of them at most, in one range request. */
    public final void schedule(ErrorCallback callback, long offset, long count, boolean loadImages) {
        this.sheet.sendRange(callback, offset, count, loadImages);
    }
}
