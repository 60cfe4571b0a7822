/*
 * Opens a buffered stream over a resolved file, reading in chunks sized by the configured buffer
 * size. Any failure is reported as a WrappedIoException that names the file path.
 */
package unnamed;

import java.io.BufferedInputStream;

public final class FileStreamSource extends BufferedInput {
    public final ResolvedFile file;
    public final int bufferSize;

    public FileStreamSource(ResolvedFile file, boolean flag, boolean otherFlag, int mode, String name, String label, int bufferSize) {
        super(flag, false, otherFlag, mode, name, label);
        this.file = file;
        this.bufferSize = bufferSize;
    }

    @Override
    public final BufferedInputStream openStream() throws WrappedIoException {
        ResolvedFile file = this.file;
        try {
            // For example, a size of 8192 is passed on unchanged, while 0 or 100000 both become
            // 65536.
            int size = bufferSize;
            // Zero or anything above 64 KiB falls back to a 64 KiB buffer.
            int chunk = size == 0 || size > 65536 ? 65536 : size;
            return file.handle.read(chunk);
        } catch (Exception e) {
            throw new WrappedIoException(e, "Error reading file: " + file.getPath(), null);
        }
    }
}
