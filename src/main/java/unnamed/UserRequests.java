package unnamed;

/**
 * The app model's user request service (AppModel.requests): the two loads of the avatar page
 * (LoadingScreen3), its options and the readers of a user, each answered through the batch
 * tracker it is given.
 */
public interface UserRequests {
	void loadOptions(ProgressCallback tracker, UserInfoLoader callback);

	void loadReaders(ProgressCallback tracker, MapTexture user);
}
