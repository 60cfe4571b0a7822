package unnamed;

/**
 * The answer to a user-name change (TaggedCallback3.changeName, kind 28): the changed profile goes
 * out with the profile request (Listener.submit), and when it is answered the "changing..." label
 * is dismissed; a failure dismisses it and shows the error, as the neighbouring profile edits do
 * (TaskRunner2 kinds 15 and 16).
 */
public final class ChatInputListener extends LoadScreen {
	/** The callback that asked for the change. */
	public final TaggedCallback3 owner;
	/** The "changing..." label shown while the request runs. */
	public final TextLabel progress;
	public final byte kind;

	public ChatInputListener(TaggedCallback3 owner, TextLabel progress, byte kind) {
		this.owner = owner;
		this.progress = progress;
		this.kind = kind;
	}

	@Override
	public final void finish() {
		this.progress.dismiss();
	}

	@Override
	public final void fail(Exception reason) {
		this.progress.dismiss();
		GdxUtils.showError(reason, null);
	}
}
