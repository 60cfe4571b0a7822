package unnamed;

/**
 * The app model's image loader (AppModel.imageLoader): the row binders ask it for an image that
 * the image cache does not hold yet; the loaded image goes to the callback (EntityRowBinder).
 */
public interface ImageLoaderService {
	void load(Callback2 callback, Key2 imageId);
}
