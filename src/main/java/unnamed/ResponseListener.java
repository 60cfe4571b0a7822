package unnamed;

public interface ResponseListener {

	/**
	 * Called with the raw bytes on success, together with the node they were loaded for.
	 */
	void onData(byte[] data, FileNode loaded);

	void onError(Exception error);

	/** The same as onData, under the name that ResultDispatcher's loaders call. */
	default void receiveBytes(byte[] data, FileNode loaded) {
		onData(data, loaded);
	}

	/** The same as onError. */
	default void fail(Exception error) {
		onError(error);
	}

}
