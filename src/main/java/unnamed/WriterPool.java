package unnamed;

/**
 * Opens the request streams of one service connection. Every request that acquire hands out
 * starts with this pool's count (StreamWrapper writes it first); a thread's stored timeout, when
 * there is one, opens the stream with that connect and read timeout instead of the defaults.
 */
public final class WriterPool {
    public final ChainedSource source;
    public final int count;
    /** The count, under the name that keys a reply block. */
    public final int id;
    public final byte kind;

    public WriterPool(ChainedSource source, int count, byte kind) {
        this.source = source;
        this.count = count;
        this.id = count;
        this.kind = kind;
    }

    public final StreamWrapper acquire(Long timeout) {
        Reloadable stream = timeout == null ? this.source.open() : this.source.readRange(timeout, timeout);
        return new StreamWrapper(this, stream);
    }
}
