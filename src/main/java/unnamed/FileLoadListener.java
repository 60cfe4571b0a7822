package unnamed;

/**
 * Receives the bytes of a file that a file picker loaded, together with the node it was loaded
 * from (the same call as ResponseListener.onData).
 */
public interface FileLoadListener {
    void onData(byte[] data, FileNode loaded);
}
