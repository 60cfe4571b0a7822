package unnamed;

/**
 * One file of a remote data source that is being fetched (the source's downloads, keyed by the
 * lookup key): the entry it fetches, whose size is the whole byte count, the bytes loaded so far
 * and the bytes held in memory and not yet written (buffer). TimerLabel mode 0 shows its progress.
 */
public final class Download {

    /** The entry being fetched. */
    public Entry entry;
    /** The bytes held in memory and not yet written, or null. */
    public ChunkBuffer buffer;
    /** The bytes loaded so far. */
    public long loadedBytes;

    /** The bytes loaded so far. */
    public final long loaded() {
        return this.loadedBytes;
    }

    /** What a download fetches: its size in bytes. */
    public static final class Entry {

        public long size;
    }
}
