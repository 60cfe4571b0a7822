package unnamed;

/**
 * The request of one download chunk held back until its deadline: FileDownloadTask staggers the
 * start of parallel downloads with it. When the deadline passes, the download task asks for length
 * bytes from offset on, and the answer goes to callback.
 */
public final class ChunkTask extends DeadlineChecker {
    public final ErrorCallback callback;
    public final FileDownloadTask task;
    public final long offset;
    public final long length;

    public ChunkTask(ErrorCallback callback, long delay, FileDownloadTask task, long offset, long length) {
        super(delay);
        this.callback = callback;
        this.task = task;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void onExpired() {
        task.requestChunk(callback, offset, length);
    }
}
