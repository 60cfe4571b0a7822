package unnamed;

/**
 * Receives the bytes of a loaded file together with the session it was loaded for.
 */
public interface FileLoadListener {
    void onData(byte[] data, Session session);
}
