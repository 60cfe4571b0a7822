package unnamed;

/**
 * The callback an image load is started with (AppHelpers.requestImage and its forms, all kind 6):
 * the request it answers and the future it hands the result to. No code reads a member of it yet.
 */
public final class ImageCallback {
	public final byte kind;
	public final ImageRequest request;
	public final ImageFuture future;
	/** Passed as false by every caller. */
	public final boolean flag;

	public ImageCallback(byte kind, ImageRequest request, ImageFuture future, boolean flag) {
		this.kind = kind;
		this.request = request;
		this.future = future;
		this.flag = flag;
	}
}
