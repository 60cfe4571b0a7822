/*
 * Reads from a BufferedByteStream while enforcing a byte budget held in remaining, which starts at
 * 0. Each read, peek and skip first rethrows any stored failure. It then reports "Already closed."
 * once the stream is closed and only then checks the budget. Going over the budget closes the
 * stream and reports "Not enough data.". Reads and skips spend the budget, peeks do not, and size
 * reports the budget rather than the size of the source.
 */
package unnamed;

public final class LimitedInputStream extends BaseByteStream {

    public final byte mode;

    /**
     * Bytes still readable; because it starts at 0, every consuming call reports Not enough data
     * until it is raised.
     */
    public int remaining;

    public boolean paused;

    public boolean closed;

    public boolean closedExplicitly;

    /**
     * When set, each guarded call rethrows it unchanged before doing anything else.
     */
    public WrappedIoException failure;

    public int position;

    public LimitedInputStream(
            BufferedByteStream source,
            int mode) {

        super(source);
        this.mode = (byte) mode;
        this.remaining = 0;
        this.paused = false;
        this.closed = false;
        this.failure = null;
        this.position = 0;
    }

    @Override
    public final boolean isClosed() {
        return closed;
    }

    @Override
    public final void skip(int bytes) {
        WrappedIoException failure = this.failure;
        if (failure != null) {
            sneakyThrow(failure);
        }
        if (!closed) {
            // Example: with remaining 4, skip(3) leaves 1 and forwards to the source; a following
            // skip(2) marks the stream closed, and every later call reports Already closed.
            if (bytes <= remaining) {
                remaining -= bytes;
                super.skip(bytes);
            } else {
                closed = true;
                Errors.throwWrapped("Not enough data.");
            }
        } else {
            Errors.throwWrapped("Already closed.");
        }
    }

    @Override
    public final void close() {
        WrappedIoException failure = this.failure;
        if (failure != null) {
            sneakyThrow(failure);
        }
        if (!closed) {
            // closedExplicitly separates this case from closing caused by running out of budget;
            // the source is closed only if it is not closed already.
            closed = true;
            closedExplicitly = true;
            if (!source.isClosed()) {
                super.close();
            }
        } else {
            Errors.throwWrapped("Already closed.");
        }
    }

    @Override
    public final int size() {
        return remaining;
    }

    @Override
    public final byte read() {
        WrappedIoException failure = this.failure;
        if (failure != null) {
            sneakyThrow(failure);
        }
        if (!closed) {
            if (remaining >= 1) {
                remaining -= 1;
                return source.read();
            } else {
                closed = true;
                Errors.throwWrapped("Not enough data.");
                return 0;
            }
        } else {
            Errors.throwWrapped("Already closed.");
            return 0;
        }
    }

    @Override
    public final byte peekAt(int index) {
        WrappedIoException failure = this.failure;
        if (failure != null) {
            sneakyThrow(failure);
        }
        if (!closed) {
            // A peek only needs index below remaining and spends nothing: with remaining 2, index
            // 1 is allowed and index 2 closes the stream.
            if (index < remaining) {
                return source.peekAt(index);
            }
            closed = true;
            Errors.throwWrapped("Not enough data.");
        } else {
            Errors.throwWrapped("Already closed.");
        }
        return 0;
    }

    @Override
    public final byte[] readBytes(int header) {
        WrappedIoException failure = this.failure;
        if (failure != null) {
            sneakyThrow(failure);
        }
        if (!closed) {
            if (header <= remaining) {
                remaining -= header;
                return source.readBytes(header);
            } else {
                closed = true;
                Errors.throwWrapped("Not enough data.");
            }
        } else {
            Errors.throwWrapped("Already closed.");
        }
        return null;
    }

    @Override
    public final void subscribe(Receiver topic) {
        // Subscriptions go to the source, with the receiver wrapped in a TaggedHolder that also
        // carries this stream.
        source.subscribe(
                new TaggedHolder(
                        (byte) 20,
                        this,
                        topic,
                        false));
    }

    // Rethrows the stored failure without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked exception leave methods that declare none, since T is
        // inferred as an unchecked type at each call.
        throw (T) throwable;
    }
}
