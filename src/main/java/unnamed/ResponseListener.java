package unnamed;

public interface ResponseListener {

	/**
	 * Called with the raw bytes on success, together with the node they were loaded for.
	 */
	void onData(byte[] data, FileNode loaded);

	void onError(Exception error);

}
