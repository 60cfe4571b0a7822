package unnamed;

public interface CountListener {
	void onError(String errorMessage);
	
	/**
	 * The interface carries no stated range for progress.
	 */
	void onProgress(int progress);
	
	void onResult(MessageType2 type, String result);
}
