/*
 * Downloads a file in chunks, one instance per chunk request, and also serves as the callback for
 * progress batches of received items. callbackType picks which role onResult and logError play,
 * and the generic Object fields are cast according to that role. For a download, the constructor
 * sizes the next chunk and then either finishes, requests it through requestChunk, or defers it
 * through a RangeTask. onResult appends the bytes to the DownloadTask's file, updates bytesRead
 * and constructs the next instance, so the chain runs until the chunk size reaches zero. Request
 * failures are retried with a delay until a time window measured from the first failure runs out;
 * then the error is stored and the queue's handler is told the download is complete.
 */
package unnamed;

public final class FileDownloadTask extends ErrorCallback {

    /**
     * 0 marks a download chunk and 1 an item batch. Every branch in onResult and logError switches
     * on it.
     */
    public byte callbackType;
    public final Object context;
    public final long offset;
    /**
     * For a download this holds the time of the first failure, and Long.MIN_VALUE until one
     * occurs. For a batch it holds the total passed as writeOffset, used as the progress
     * denominator.
     */
    public long bytesWritten;
    public final Object download;
    public final Object outer;

    public FileDownloadTask(DownloadQueue outer, TimeRange stats, long offset, long startTime, DownloadTask download) {
        super();
        this.callbackType = 0;
        this.outer = outer;
        this.download = download;
        this.context = stats;
        this.offset = offset;
        this.bytesWritten = startTime;
        // The chunk length comes from stats.end and is trimmed so the chunk does not run past the
        // expected size. For example, end 65536, size 100000 and offset 65536 give 34464.
        long chunkSize = stats.end;
        TrackedObject request = download.request;
        long expectedSize = request.timestamp;
        if (offset + chunkSize > expectedSize) {
            chunkSize = expectedSize - offset;
        }
        // The length is zero when offset equals the expected size, so the download ends here and
        // the handler, if present, is told.
        if (chunkSize == 0) {
            CallbackHandler2 handler = (CallbackHandler2) outer.executorProvider;
            if (handler != null) {
                handler.onDownloadComplete(download);
            }
            return;
        }
        long startOffset = stats.start;
        // A zero stats.start requests the chunk at once. Otherwise a RangeTask is given start
        // times the queue's pending count, capped at 3; for example, start 2000 with 5 pending
        // gives 6000.
        if (startOffset == 0) {
            requestChunk(this, offset, chunkSize);
            return;
        }
        int parallelCount = outer.countPending();
        if (parallelCount > 3) {
            parallelCount = 3;
        }
        RangeTask task = new RangeTask(this, parallelCount * startOffset, this, offset, chunkSize);
        SizeLevel priority = SizeLevel.MIN;
        GameContext.current().submit(task, priority);
    }

    @Override
    public final void onResult(Object result) {
        byte t = this.callbackType;
        Object context = this.context;
        long offset = this.offset;
        Object download = this.download;
        Object outer = this.outer;
        switch (t) {
            case 0: {
                byte[] chunkData = (byte[]) result;
                DownloadTask downloadTask = (DownloadTask) download;
                FileNode file = downloadTask.downloadFile;
                // A download with no file is dropped silently: no write, no next chunk and no
                // handler call.
                if (file == null) {
                    return;
                }
                try {
                    ByteOutput stream = file.openChannel(downloadTask.request.timestamp, true);

                    if (downloadTask.listener != null) {
                        // Downloads that carry a key have their bytes passed through
                        // XorFilterStream before they reach the file.
                        stream = new XorFilterStream(stream, (byte) 0);
                    }
                    try {
                        stream.write(chunkData);
                    } finally {
                        stream.close();
                    }

                    // A negative sum, as from long overflow, or one beyond the expected size is
                    // rejected. bytesRead moves only after this check passes.
                    long newOffset = chunkData.length + offset;
                    if (newOffset < 0 || newOffset > downloadTask.request.timestamp) {
                        throw new BitmapRuntimeException("Invalid download size: " + newOffset);
                    }
                    downloadTask.bytesRead = newOffset;

                    // The four-argument constructor resets the failure window to Long.MIN_VALUE,
                    // so a successful chunk clears any earlier failures. Construction alone issues
                    // the next request.
                    new FileDownloadTask((DownloadQueue) outer, (TimeRange) context, offset + chunkData.length, downloadTask);
                } catch (Exception e) {
                    // A write or size failure is not retried: the error is stored and the download
                    // is reported complete.
                    downloadTask.error = (e);
                    UiFactory.logException("Error appending to file.", e);
                    CallbackHandler2 handler = (CallbackHandler2) ((DownloadQueue) outer).executorProvider;
                    if (handler != null) {
                        handler.onDownloadComplete(downloadTask);
                    }
                }
                break;
            }
            default: {
                // Reports progress, collects the received items and groups them by location
                IdentifiedObjectList items = (IdentifiedObjectList) result;
                PurchaseContext progress = (PurchaseContext) context;
                // Progress covers 0 to 0.3 of the range. For example, offset 50 of 200 gives 0.25
                // × 0.3 = 0.075.
                float fraction = (float) offset / (float) bytesWritten;
                float max = 0.3f;
                progress.setProgress(fraction * max + 0.0f);
                GroupMerger chunkBatch = (GroupMerger) download;
                for (int i = 0; i < items.items.size; i++) {
                    SessionRecord item = (SessionRecord) items.get(i);
                    chunkBatch.pending.add(item);
                }
                NetworkComponentsProvider session = (NetworkComponentsProvider) outer;
                GameUtil.groupByLocation(offset + 100, bytesWritten, session, chunkBatch, progress);
                break;
            }
        }
    }

    // Error dispatch for FileDownloadTask events
    @Override
    public final void logError(Exception e) {
        byte t = this.callbackType;
        Object context = this.context;
        long offset = this.offset;
        switch (t) {
            case 0: {
                DownloadQueue outer = (DownloadQueue) this.outer;
                DownloadTask task = (DownloadTask) this.download;
                UiFactory.logException("Error during download of " + task
                        + " at " + offset + "/" + task.request.timestamp + ".", e);
                // Retry with a delay until failures have lasted 15 minutes
                if (task.downloadFile != null) {
                    // Without a file the failure is only logged, with no retry and no handler
                    // call. The first failure stamps the window start into bytesWritten, and later
                    // failures on the same instance keep that stamp.
                    long elapsed = Clock.currentMillis();
                    long startTime = this.bytesWritten;
                    if (startTime == Long.MIN_VALUE) {
                        this.bytesWritten = elapsed;
                        startTime = elapsed;
                    }
                    // 900000 ms is the window. The delay is 5000 ms plus 4 × stats.start ×
                    // min(pending, 3) plus MathUtils.jitter(10000). For example, start 1000 with 5
                    // pending gives 5000 + 12000 = 17000 before jitter.
                    if (elapsed < startTime + 900000L) {
                        int queued = outer.countPending();
                        int factor = queued > 3 ? 3 : queued;
                        long retryDelay = 5000L + (((TimeRange) context).start * factor << 2);
                        retryDelay += (long) MathUtils.jitter(10000);
                        PendingAction retry = new PendingAction(
                                this,
                                retryDelay,
                                task,
                                (byte) 7
                        );
                        SizeLevel priority = SizeLevel.MIN;
                        GameContext.current().submit(retry, priority);
                    } else {
                        task.error = (e);
                        UiFactory.logException("Error downloading file (failures took too long).", e);
                        CallbackHandler2 handler = (CallbackHandler2) outer.executorProvider;
                        if (handler != null) {
                            handler.onDownloadComplete(task);
                        }
                    }
                }
                break;
            }
            default: {
                ((PurchaseContext) context).report(e);
                break;
            }
        }
    }

    // Requests one chunk of the file, with the access key when the download has one
    public final void requestChunk(ErrorCallback cb, long offset, long length) {
        // Opcode 10 is used without a key and 11 with one. Both write, in order, the optional
        // target id, the scope, offset and length, then the key slot: a null key for 10, or the
        // key's two optional ids for 11. Each optional value is a presence boolean followed, when
        // present, by small int 1, the value and an end marker.
        DownloadTask download = (DownloadTask) this.download;
        TrackedObject file = download.request;
        Key key = download.listener;
        boolean hasKey = key != null;
        DownloadQueue outer = (DownloadQueue) this.outer;
        if (!hasKey) {
            // Simple request (no key)
            {
                PackDataSource provider = (PackDataSource) outer.handlerProvider;
                ComparableValueBox target = file.kind;
                AlarmKey scope = file.scope;
                ConnectionManager conn = provider.secondaryLoader;
                try {
                    StreamWrapper w = conn.createRequest();
                    w.writeByte((byte)10);

                    if (target != null) {
                        w.writeBoolean(true);
                        w.writeSmallInt(1);
                        TimeUuid.typeToken.write(w, (TimeUuid) target.value);
                        w.writeEnd();
                    } else {
                        w.writeBoolean(false);
                    }

                    AlarmKey.CODEC.write(w, scope);
                    w.writeLong(offset);
                    w.writeLong(length);
                    w.writeNull((Key)null);
                    // Adapter tag 1 marks an unkeyed reply and tag 2 below marks a keyed one; both
                    // deliver to cb.
                    w.finish(new TypedCallbackAdapter(cb, (byte)1));
                } catch (Exception e) {
                    // Errors while building or sending go to cb.logError. When cb is this
                    // instance, as it is from the constructor, they take the retry path in
                    // logError.
                    cb.logError(e);
                }
            }
            return;
        }
        // Keyed request
        {
            PackDataSource provider = (PackDataSource) outer.handlerProvider;
            ComparableValueBox target = file.kind;
            AlarmKey scope = file.scope;
            ConnectionManager conn = provider.secondaryLoader;
            try {
                StreamWrapper w = conn.createRequest();
                w.writeByte((byte)11);

                if (target != null) {
                    w.writeBoolean(true);
                    w.writeSmallInt(1);
                    TimeUuid.typeToken.write(w, (TimeUuid) target.value);
                    w.writeEnd();
                } else {
                    w.writeBoolean(false);
                }

                AlarmKey.CODEC.write(w, scope);
                w.writeLong(offset);
                w.writeLong(length);

                if (key != null) {
                    w.writeBoolean(true);
                    w.writeSmallInt(1);
                    ComparableValueBox firstRef = key.first;
                    if (firstRef != null) {
                        w.writeBoolean(true);
                        w.writeSmallInt(1);
                        TimeUuid.typeToken.write(w, (TimeUuid) firstRef.value);
                        w.writeEnd();
                    } else {
                        w.writeBoolean(false);
                    }
                    ComparableValueBox secondRef = key.second;
                    if (secondRef != null) {
                        w.writeBoolean(true);
                        w.writeSmallInt(1);
                        TimeUuid.typeToken.write(w, (TimeUuid) secondRef.value);
                        w.writeEnd();
                    } else {
                        w.writeBoolean(false);
                    }
                    w.writeEnd();
                } else {
                    w.writeBoolean(false);
                }

                w.finish(new TypedCallbackAdapter(cb, (byte)2));
            } catch (Exception e) {
                cb.logError(e);
            }
        }
    }

    // Progress callback for a batch of received items
    public FileDownloadTask(long bytes, long writeOffset, NetworkComponentsProvider session, GroupMerger chunkBatch, PurchaseContext progress) {
        super();
        // Role 1 reuses the fields: context is the progress sink, offset the count so far,
        // bytesWritten the total, download the batch and outer the session.
        this.callbackType = 1;
        this.context = progress;
        this.offset = bytes;
        this.bytesWritten = writeOffset;
        this.download = chunkBatch;
        this.outer = session;
    }

    // Chunked download whose failure window has not started yet
    public FileDownloadTask(DownloadQueue outer, TimeRange stats, long offset, DownloadTask download) {
        // Long.MIN_VALUE marks that no failure has happened yet, so logError starts the retry
        // window at the first one.
        this(outer, stats, offset, Long.MIN_VALUE, download);
    }
}
