/*
 * Reads bytes from a ByteReader in two modes. Until addListener is called, chunks is null and
 * every read, skip, size and peek goes straight to the source. After it, the source is given a
 * BufferWriter as its sink, and reads are served from a queue of byte arrays. In buffered mode,
 * chunks holds the arrays in order, chunkOffset is the read position inside the head array, and
 * remaining is the count of unread bytes, lowered by each read and skip. Once pendingError is set,
 * every buffered call and close throw it instead of touching the queue.
 */
package unnamed;

import lombok.SneakyThrows;

public final class BufferedByteStream implements ByteStream {
    public ByteReader source;
    public RingQueue chunks;
    public int chunkOffset;
    public int remaining;
    public boolean closed;
    public WrappedIoException pendingError;

    public BufferedByteStream(ByteReader source) {
        this.source = source;
        this.closed = false;
    }

    @Override
    public final void addListener(final Receiver callback) {
        // Each call starts a fresh buffer, dropping any queued arrays and any pending error before
        // the sink is installed.
        this.chunks = new RingQueue();
        this.chunkOffset = 0;
        this.remaining = 0;
        this.pendingError = null;
        this.source.setSink(new BufferWriter(this, callback));
    }

    @Override
    @SneakyThrows
    public final byte read() {
        if (this.chunks != null) {
            if (this.pendingError != null) {
                throw this.pendingError;
            }

            byte[] buf;
            try {
                // Head arrays already read to their end are polled away here, so after the loop
                // buf has a byte at chunkOffset; an exception from the queue lookup is rethrown
                // wrapped.
                while (true) {
                    buf = (byte[]) this.chunks.getAt(0);
                    if (this.chunkOffset < buf.length) {
                        break;
                    }

                    this.chunks.poll();
                    this.chunkOffset = 0;
                }
            } catch (Exception e) {
                throw new WrappedIoException(e, "Error reading byte.", null);
            }

            --this.remaining;
            return buf[this.chunkOffset++];
        } else {
            return this.source.read();
        }
    }

    @Override
    @SneakyThrows
    public final int size() {
        // In buffered mode the answer is the unread count kept in remaining, not a query to the
        // source.
        if (this.chunks != null) {
            if (this.pendingError != null) {
                throw this.pendingError;
            } else {
                return this.remaining;
            }
        } else {
            return this.source.size();
        }
    }

    @Override
    @SneakyThrows
    public final void skip(int count) {
        if (this.chunks != null) {
            if (this.pendingError != null) {
                throw this.pendingError;
            } else if (count < 0) {
                Errors.throwWrapped("Error skipping bytes: cannot be negative.");
            } else if (count > this.remaining) {
                throw new WrappedIoException(Formatter.concat(count, "Error skipping ", " byte(s): not enough data available."), null);
            } else {
                // Consumes arrays until count is used up; the check against remaining above keeps
                // the loop inside the queued data. Example: arrays of 3 and 5 bytes, chunkOffset
                // 1, skip 4: 2 bytes are taken from the first (offset 3), it is polled, and 2 are
                // taken from the second, leaving chunkOffset 2 and remaining lowered by 4.
                while (count > 0) {
                    byte[] buf = (byte[]) this.chunks.getAt(0);
                    if (this.chunkOffset < buf.length) {
                        int av = buf.length - this.chunkOffset;
                        if (av > count) {
                            av = count;
                        }

                        this.remaining -= av;
                        this.chunkOffset += av;
                        count -= av;
                    } else {
                        this.chunks.poll();
                        this.chunkOffset = 0;
                    }
                }

            }
        } else {
            this.source.skip(count);
        }
    }

    @Override
    @SneakyThrows
    public final byte[] readBytes(int length) {
        if (this.chunks != null) {
            if (this.pendingError != null) {
                throw this.pendingError;
            } else if (this.chunkOffset == 0 && length <= this.remaining && length >= 1 && ((byte[]) this.chunks.getAt(0)).length == length) {
                this.remaining -= length;
                return (byte[]) this.chunks.poll();
            } else {
                byte[] dest = new byte[length];
                if (this.pendingError != null) {
                    throw this.pendingError;
                } else {
                    int offset = 0;
                    // Copies from the head array, polling exhausted ones, until length bytes are
                    // filled. There is no check against remaining here, so running out of queued
                    // arrays surfaces as the wrapped exception below, with the offset reached and
                    // the bytes still wanted.
                    while (length > 0) {
                        try {
                            byte[] buf = (byte[]) this.chunks.getAt(0);
                            if (this.chunkOffset >= buf.length) {
                                this.chunks.poll();
                                this.chunkOffset = 0;
                                continue;
                            }

                            int av = buf.length - this.chunkOffset;
                            if (av > length) {
                                av = length;
                            }

                            this.remaining -= av;
                            System.arraycopy(buf, this.chunkOffset, dest, offset, av);
                            this.chunkOffset += av;
                            offset += av;
                            length -= av;
                        } catch (Exception e) {
                            throw new WrappedIoException(e, "Error reading bytes at offset " + offset + " with length " + length + ".", null);
                        }
                    }

                    return dest;
                }
            }
        } else {
            return this.source.readBytes(length);
        }
    }

    @Override
    @SneakyThrows
    public final byte byteAt(int index) {
        if (this.chunks != null) {
            if (this.pendingError != null) {
                throw this.pendingError;
            } else {
                try {
                    // Peeks without consuming: the index is made relative to the head array's
                    // start, then whole array lengths are subtracted until it falls inside one.
                    // Example: chunkOffset 2, arrays of 4 and 6 bytes, index 3 becomes 5, passes
                    // the first array (5 - 4 = 1) and returns byte 1 of the second.
                    index += this.chunkOffset;

                    int i;
                    for(i = 0; index >= ((byte[])this.chunks.getAt(i)).length; ++i) {
                        index -= ((byte[])this.chunks.getAt(i)).length;
                    }

                    return ((byte[])this.chunks.getAt(i))[index];
                } catch (Exception e) {
                    throw new WrappedIoException(e, Formatter.format(index, "Error peeking byte at position "), null);
                }
            }
        } else {
            return this.source.readByteAt(index);
        }
    }

    public final byte peekAt(int index) {
        return byteAt(index);
    }

    public final void subscribe(final Receiver callback) {
        addListener(callback);
    }

    @Override
    @SneakyThrows
    public final void close() {
        if (this.pendingError != null) {
            throw this.pendingError;
        } else {
            this.source.close();
            // With source null, toString falls back to the default Object text.
            this.source = null;
            this.closed = true;
        }
    }

    @Override
    public final boolean isClosed() {
        return this.closed;
    }

    @Override
    public final String toString() {
        if (this.source == null) return super.toString();
        return this.source.toString();
    }
}
