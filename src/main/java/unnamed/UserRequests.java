package unnamed;

/**
 * The app model's user request service (AppModel.requests): a request about a user (the block
 * list's unblock, CallbackAdapter) and the two loads of the avatar page (LoadingScreen3), its
 * options and the readers of a user, each answered through the batch tracker it is given.
 */
public interface UserRequests {
	/** The request about the user; submit sends it. */
	UserRequest request(MapTexture user);

	void loadOptions(ProgressCallback tracker, UserInfoLoader callback);

	void loadReaders(ProgressCallback tracker, MapTexture user);
}
