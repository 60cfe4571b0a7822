package unnamed;

/**
 * The answer to the offer editor's load (CommandHandler kind 6, button 1, kind 25): it takes the
 * progress message that the load shows. Its first-commit name is also the relation loader's
 * LoadCallback (a chunked loader of the clan strategy view), which has another shape.
 */
public final class EntryLoadCallback extends ErrorCallback {
	public final StatusMessage status;
	public final byte kind;

	public EntryLoadCallback(final StatusMessage status, final byte kind) {
		this.status = status;
		this.kind = kind;
	}

	/** A failed load hides the progress message and shows the error, as the editor's own catch does. */
	@Override
	public final void logError(final Exception e) {
		this.status.dismiss();
		Dialogs.showError(e, null);
	}

	/** A finished load hides the progress message; what the loaded data fills is not shown: plainest. */
	@Override
	public final void onResult(final Object result) {
		this.status.dismiss();
	}
}
