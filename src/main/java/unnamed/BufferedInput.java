/*
 * Byte reader over an input stream that is opened on first use, with two modes. In pull mode,
 * read, skip, peek and readFully take bytes from one reusable buffer that fill refills. In push
 * mode, setSink streams new chunks to a PacketListener through readChunk. Subclasses supply the
 * stream through openStream. The processing flag, guarded by lock, is set by whichever mode opens
 * the stream first, so setSink refuses to start once pull reading or an earlier push has begun.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStream;
import lombok.SneakyThrows;

public abstract class BufferedInput implements ByteReader {
    public final int chunkSize;
    public InputStream stream;
    public boolean closed;
    public final boolean quiet;
    public final boolean async;
    public final int bufferSize;
    public byte[] buffer;
    /**
     * Count of unread buffered bytes starting at readPos. 0 means the next fill reads again, and
     * -1 means the stream has reached end of data.
     */
    public int bytesAvailable;
    public int readPos;
    public final Object tag;
    public final String name;
    public boolean processing = false;
    public final Object lock = new Object();

    @Override
    public final String toString() {
        return this.tag != null ? this.tag.toString() : null;
    }

    public BufferedInput(boolean forceBinary, boolean quiet, boolean async, int bufferCapacity, Object tag, String name) {
        this.quiet = quiet;
        this.async = async;
        this.tag = tag;
        this.name = name;
        if (!quiet) {
            AppHelpers.logInfoValue(tag, "Reading ... {0} ({1})", name);
        }

        this.bufferSize = bufferCapacity;
        int[] table = MathUtil.table;
        // chunkSize caps each push-mode chunk at 65536 bytes. A capacity of 100000 gives 65536,
        // while a capacity of 4096 stays 4096.
        this.chunkSize = bufferCapacity > 65536 ? 65536 : bufferCapacity;
        this.stream = null;
        this.closed = false;
    }

    public abstract BufferedInputStream openStream() throws WrappedIoException;

    @SneakyThrows
    public final void fill() {
        if (!this.closed) {
            InputStream inputStream;
            // The stream is opened only on first use. Once bytesAvailable is -1 the stream is not
            // reopened, so reads after EOF keep seeing -1.
            if ((inputStream = this.stream) == null && this.bytesAvailable != -1) {
                synchronized (this.lock) {
                    this.processing = true;
                }

                inputStream = this.openStream();
                this.stream = inputStream;
            }

            InputStream inputStream0 = inputStream;
            // A refill happens only after every buffered byte is used. While bytes are still
            // pending, fill leaves the buffer and readPos alone.
            if (this.bytesAvailable == 0) {
                try {
                    byte[] buf;
                    if ((buf = this.buffer) == null) {
                        int bufferSize;
                        // The buffer is allocated once. If the capacity is Integer.MAX_VALUE, its
                        // size comes from available(): 5000 available bytes, for example, falls
                        // between 1025 and 8192 and gets an 8192-byte buffer.
                        if ((bufferSize = this.bufferSize) == Integer.MAX_VALUE) {
                            int chunkSize;
                            if ((chunkSize = inputStream0.available()) <= 1024) {
                                buf = new byte[1024];
                                this.buffer = buf;
                            } else if (chunkSize <= 8192) {
                                buf = new byte[8192];
                                this.buffer = buf;
                            } else {
                                buf = new byte[65536];
                                this.buffer = buf;
                            }
                        } else {
                            buf = new byte[bufferSize];
                            this.buffer = buf;
                        }
                    }

                    // Each refill writes from the front over used bytes and may get fewer bytes
                    // than the buffer holds. A -1 result stays in bytesAvailable, which is what
                    // later reads test for EOF.
                    this.readPos = 0;
                    if ((this.bytesAvailable = this.stream.read(buf)) == -1) {
                        this.stream.close();
                        this.stream = null;
                    }
                } catch (Exception e) {
                    throw new WrappedIoException(e, "ERR", null);
                }
            }
        } else {
            Errors.throwWrapped("Stream already closed.");
        }
    }

    @Override
    public final byte read() {
        // Each byte read calls fill, which does nothing until the buffer is empty.
        this.fill();
        if (this.bytesAvailable != -1) {
            --this.bytesAvailable;
            int pos = this.readPos++;
            return this.buffer[pos];
        } else {
            Errors.throwWrapped("EOF");
            return (byte) 0;
        }
    }

    @Override
    public final int size() {
        this.fill();
        // The count covers only the bytes now in the buffer, not what is left in the stream. At
        // EOF it reports 0.
        return this.bytesAvailable == -1 ? 0 : this.bytesAvailable;
    }

    @Override
    public final void skip(int length) {
        while (length > 0) {
            this.fill();
            int bytesAvailable;
            if ((bytesAvailable = this.bytesAvailable) == -1) {
                Errors.throwWrapped("EOF");
                break;
            }

            // Skipping a whole buffered chunk only sets the count to zero. readPos is left
            // unchanged because the next fill resets it. For length 10 with 4 bytes buffered, the
            // 4 are dropped and the loop refills for the remaining 6.
            if (length >= bytesAvailable) {
                length -= this.bytesAvailable;
                this.bytesAvailable = 0;
            } else {
                this.readPos += length;
                this.bytesAvailable -= length;
                length = 0;
            }
        }
    }

    /**
     * Peeks at the byte that lies offset positions past readPos without using it up. The offset
     * must be below the buffer length, because the peeked span has to fit in the one buffer.
     */
    @Override
    public final byte readByteAt(int offset) throws WrappedIoException {
        this.fill();
        if (offset < this.buffer.length) {
            int pos;
            if (offset >= (pos = this.bytesAvailable)) {
                // move the unread bytes to the start of the buffer before reading more
                if (this.readPos != 0) {
                    // pos is -1 after end of stream, and in that case nothing is copied.
                    if (pos >= 0) {
                        System.arraycopy(this.buffer, this.readPos, this.buffer, 0, pos);
                    }

                    this.readPos = 0;
                }

                try {
                    // Example: with a 1024-byte buffer, readPos 1000, 24 unread bytes and a peek
                    // at offset 30, those 24 bytes move to index 0. Reads then fill indexes 24 and
                    // up until at least 31 bytes are buffered.
                    while (offset >= this.bytesAvailable) {
                        int count;
                        if ((count = this.stream.read(this.buffer, this.bytesAvailable, this.buffer.length - this.bytesAvailable)) == -1) {
                            // If the stream ends before the offset is filled, the catch below
                            // reports it as a peek error, not as EOF.
                            throw new WrappedIoException("ERR", null);
                        }

                        this.bytesAvailable += count;
                    }

                    return this.buffer[offset];
                } catch (Exception ignored) {
                    Errors.throwWrapped("Error during input (peek).");
                    return 0;
                }
            } else {
                // The byte is already buffered, so it is read relative to readPos.
                return this.buffer[this.readPos + offset];
            }
        } else {
            throw new WrappedIoException(UiUtils.appendIntAndString(new StringBuilder("Buffer too small for peek(...). Explicitly define bigger buffer size during opening of the stream (now: "),
                    this.buffer.length, " bytes)."), null);
        }
    }

    /**
     * Copies exactly length bytes into the target from index 0 on, refilling as often as needed.
     * pos is the next write index in the target.
     */
    public final void readFully(byte[] into, int length) {
        int pos = 0;
        while (length > 0) {
            this.fill();
            int available;
            if ((available = this.bytesAvailable) == -1) {
                Errors.throwWrapped("EOF");
                break;
            }

            byte[] buffer = this.buffer;
            int readPos = this.readPos;
            // When the rest of the request needs all buffered bytes, every one is copied and the
            // count set to zero to force a refill. Otherwise only the remaining length is copied
            // and readPos moves past it.
            if (length >= available) {
                System.arraycopy(buffer, readPos, into, pos, this.bytesAvailable);
                pos += this.bytesAvailable;
                length -= this.bytesAvailable;
                this.bytesAvailable = 0;
            } else {
                System.arraycopy(buffer, readPos, into, pos, length);
                this.readPos += length;
                this.bytesAvailable -= length;
                length = 0;
            }
        }
    }

    @Override
    public final byte[] readBytes(int count) {
        byte[] data = new byte[count];
        this.readFully(data, count);
        return data;
    }

    /**
     * Starts push-mode reading. The flag is checked and set in one locked step, so only the first
     * caller goes on. Later callers get an "Already processing." message, as does any call after
     * pull reading has opened the stream.
     */
    @Override
    public void setSink(PacketListener listener) {
        boolean wasProcessing;
        synchronized (this.lock) {
            wasProcessing = this.processing;
            this.processing = true;
        }

        if (wasProcessing) {
            listener.onMessage(new WrappedIoException("Already processing.", null));
            return;
        }

        // With async set, chunks are read in a loop on the calling thread until readChunk returns
        // -1. Otherwise the work goes to the scheduler through LazyStreamWrapper.
        if (this.async) {
            try {
                this.stream = this.openStream();

                int result;
                do {
                    result = this.readChunk(listener);
                } while (result != -1);
            } catch (Exception e) {
                listener.onMessage(WrappedIoException.wrap(e));
            }
        } else {
            GameContext.getScheduler().schedule(new LazyStreamWrapper(this, listener), SizeLevel.STD);
        }
    }

    /**
     * A second close throws. If closing fails, the reader is still marked closed and the stream
     * dropped, and the error is logged even in quiet mode before it is rethrown wrapped.
     */
    @SneakyThrows
    @Override
    public void close() {
        String name = this.name;
        Object tag = this.tag;
        if (!this.closed) {
            try {
                InputStream stream;
                if ((stream = this.stream) != null) {
                    stream.close();
                    this.stream = null;
                }

                this.closed = true;
                if (!this.quiet) {
                    AppHelpers.logInfoValue(tag, "Reading/END {0} ({1})", name);
                }
            } catch (Exception e) {
                this.stream = null;
                this.closed = true;
                AppHelpers.logInfoValue(tag, "Reading/ERR {0} ({1})", name);
                throw new WrappedIoException(e, "Error closing input stream.", null);
            }
        } else {
            Errors.throwWrapped("Already closed.");
        }
    }

    /**
     * Hands one chunk to the listener and returns 0. It returns -1 when the stream ends, fails or
     * was never opened. Each chunk is a new array, so the listener may keep it.
     */
    public final int readChunk(PacketListener listener) {
        String name = this.name;
        Object tag = this.tag;
        boolean quiet = this.quiet;
        InputStream stream = this.stream;

        int ret;
        if (stream != null) {
            try {
                int available;
                byte[] buffer;
                // If available() reports 0, a chunk of chunkSize bytes is allocated. Otherwise the
                // allocation uses the available count capped at chunkSize. For example, 300
                // available with a capacity of 4096 allocates 300 bytes.
                if ((available = stream.available()) == 0) {
                    buffer = new byte[this.chunkSize];
                } else {
                    int capacity = this.chunkSize;
                    if (available > 0 && available <= capacity) {
                        buffer = new byte[available];
                    } else {
                        buffer = new byte[capacity];
                    }
                }

                available = this.stream.read(buffer);
                // A read of 0 bytes is treated like end of stream. A short read is copied into an
                // array of exact length, so listeners never get unused trailing bytes.
                if (available >= 1) {
                    if (available < buffer.length) {
                        byte[] resized = new byte[available];
                        System.arraycopy(buffer, 0, resized, 0, available);
                        buffer = resized;
                    }

                    listener.onData(buffer);
                    return 0;
                }

                this.stream.close();
                this.stream = null;
                this.closed = true;
                listener.onClose();
                if (!this.quiet) {
                    AppHelpers.logInfoValue(tag, "Reading/EOS {0} ({1})", name);
                }

                ret = -1;
            } catch (Exception e) {
                // Errors during this cleanup are swallowed, so the listener gets the original I/O
                // error.
                try {
                    InputStream stream2;
                    if ((stream2 = this.stream) != null) {
                        stream2.close();
                        this.stream = null;
                    }

                    this.closed = true;
                } catch (Exception ignored) {
                }

                listener.onMessage(new WrappedIoException(e, "Data I/O error.", null));
                if (!quiet) {
                    AppHelpers.logInfoValue(tag, "Reading/ERR {0} ({1})", name);
                }

                ret = -1;
            }
        } else {
            listener.onClose();
            ret = -1;
        }

        return ret;
    }
}
