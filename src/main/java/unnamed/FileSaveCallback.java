package unnamed;

/**
 * Completion of a text file written on a worker thread (kind 0: a round report); a failure is
 * logged with the file it concerns, so the report is not lost silently.
 */
public final class FileSaveCallback extends Callback4 {
	public final FileNode file;
	public final byte kind;

	public FileSaveCallback(FileNode file, byte kind) {
		this.file = file;
		this.kind = kind;
	}

	@Override
	public final void onSuccess() {
		UiFactory.logDebug("Saved " + this.file + ".");
	}

	@Override
	public final void onError(Exception error) {
		UiFactory.logFailure("Error saving " + this.file + ".", error);
	}
}
