package unnamed;

import java.io.OutputStream;

/**
 * Discards what is written and counts its bytes, to measure a message before it is written.
 */
public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        this.count++;
    }

    @Override
    public void write(byte[] b) {
        this.count += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        this.count += len;
    }
}
