package unnamed;

/**
 * Receives raw data, errors wrapped as WrappedIoException, and a close signal.
 */
public interface PacketListener {
    void onData(byte[] data);

    void onMessage(WrappedIoException error);

    void onClose();

    /** The name under which the load callbacks hand over the bytes they fetched. */
    default void setData(byte[] data) {
        onData(data);
    }

    /** The name under which the load callbacks signal that nothing more follows. */
    default void complete() {
        onClose();
    }
}
