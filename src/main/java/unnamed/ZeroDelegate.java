package unnamed;

/**
 * The reader a ChannelOpener opens for its source's current id. No code shows the request that
 * reads a connection by id, so every read reports "Not implemented." (request not shown).
 */
public final class ZeroDelegate implements ByteReader {
    public final ChannelOpener opener;
    public final ComparableValueBox key;
    public PacketListener sink;

    public ZeroDelegate(ChannelOpener opener, ComparableValueBox key) {
        this.opener = opener;
        this.key = key;
    }

    // Request not shown.
    @Override
    public byte read() {
        throw new BitmapRuntimeException("Not implemented.");
    }

    // Request not shown.
    @Override
    public byte[] readBytes(int length) {
        throw new BitmapRuntimeException("Not implemented.");
    }

    // Request not shown.
    @Override
    public void skip(int count) {
        throw new BitmapRuntimeException("Not implemented.");
    }

    @Override
    public void setSink(PacketListener listener) {
        this.sink = listener;
    }

    // Request not shown.
    @Override
    public int size() {
        throw new BitmapRuntimeException("Not implemented.");
    }

    // Request not shown.
    @Override
    public byte readByteAt(int offset) throws WrappedIoException {
        throw new BitmapRuntimeException("Not implemented.");
    }

    /** Nothing was opened, so there is nothing to close. */
    @Override
    public void close() {
        this.sink = null;
    }
}
