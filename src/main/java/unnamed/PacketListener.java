package unnamed;

/**
 * Receives raw data, errors wrapped as WrappedIoException, and a close signal.
 */
public interface PacketListener {
    void onData(byte[] data);

    void onMessage(WrappedIoException error);

    void onClose();
}
