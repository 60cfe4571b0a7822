package unnamed;

/**
 * Receives the GUI font that the boot loads from the GUI folder: the font is kept in the holder
 * that the GUI skin task reads, and the boot's listener is told; a failed load fails the boot's
 * GUI step.
 */
public final class FolderProgressListener extends ErrorCallback {
	public final ProgressListener listener;
	public final FileNode folder;
	public final ValueHolder3 holder;

	public FolderProgressListener(ProgressListener listener, FileNode folder, ValueHolder3 holder) {
		super();
		this.listener = listener;
		this.folder = folder;
		this.holder = holder;
	}

	@Override
	public final void onProgress(float progress) {
		this.listener.onProgress(progress);
	}

	@Override
	public final void onResult(Object font) {
		this.listener.onResult(this.holder.value = font);
	}

	@Override
	public final void logError(Exception exception) {
		UiFactory.logError("Error loading the GUI font in \"" + this.folder + "\".", exception);
		this.listener.logError(exception);
	}
}
