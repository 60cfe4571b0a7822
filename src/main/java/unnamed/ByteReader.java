/*
 * A byte source read in sequence or at an offset, with skipping, a size and a listener.
 */
package unnamed;

public interface ByteReader extends InputSource {
    byte read();
    byte[] readBytes(int length);
    void skip(int count);
    void setSink(PacketListener listener);

    int size();

    byte readByteAt(int offset) throws WrappedIoException;
}
