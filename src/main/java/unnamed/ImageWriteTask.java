/*
 * Deadline task that, on expiry, writes the bitmap to the file through DateNavigator.writeArchive
 * with the overwrite flag. It reports onSuccess after the write, or onError with the thrown
 * exception.
 */
package unnamed;

public final class ImageWriteTask extends DeadlineChecker {
	@Override
	public final void onExpired() {
		final Callback4 target = callback;

		try {
			DateNavigator.writeArchive(image, options, overwrite);
			// onSuccess is inside the try, so an exception thrown by onSuccess itself also reaches
			// onError.
			target.onSuccess();
		} catch (final Exception error) {
			target.onError(error);
		}
	}

	public final BitmapBase image;
	public final FileNode options;
	public final boolean overwrite;

	public final Callback4 callback;

	public ImageWriteTask(final DateNavigator navigator, final BitmapBase image, final FileNode file, final boolean overwrite, final Callback4 callback) {
		super();

		this.image = image;
		this.options = file;
		this.overwrite = overwrite;
		this.callback = callback;
	}
}
