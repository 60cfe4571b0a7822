package unnamed;

/**
 * Completes a text that a text entry screen sent through its field's sender (ThrottledTextUpdate
 * kind 1, FieldInfo.send): like the report post of ProfileCallback, it ends the "sending..."
 * progress label either way and shows the error when the post fails.
 */
public final class SendProgressTask extends BaseTask {
	public final ThrottledTextUpdate owner;
	public final TextLabel label;
	public final byte kind;

	public SendProgressTask(final ThrottledTextUpdate owner, final TextLabel label, final byte kind) {
		this.owner = owner;
		this.label = label;
		this.kind = kind;
	}

	@Override
	public final void fail(final Exception cause) {
		this.label.dismiss();
		GdxUtils.showError(cause, null);
	}

	@Override
	public final void finish() {
		this.label.dismiss();
	}
}
