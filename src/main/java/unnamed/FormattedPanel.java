package unnamed;

/**
 * Answer of a dialog, chosen by kind. Kind 20 answers the "Accept or Reject?" question of the
 * timeline panel (AcceptRejectPrompt, target), whose buttons come in the order accept, reject,
 * cancel. No code shows the request that accepts or rejects the user, so those two report
 * "Not implemented." (request not shown); cancel does nothing.
 */
public final class FormattedPanel implements Resettable {
	/** What the answer is for: the prompt for kind 20; the colour panel's callback holds one whose target is a ListenerHolder. */
	public final Object target;
	public final byte kind;

	public FormattedPanel(Object target, byte kind) {
		this.target = target;
		this.kind = kind;
	}

	@Override
	public void reset() {
	}

	@Override
	public void setLevel(int choice) {
		switch (this.kind) {
			case 20:
				// Choice 0 is Accept and 1 Reject; request not shown.
				if (choice == 0 || choice == 1) {
					GdxUtils.showThrowablePopup(new BitmapRuntimeException("Not implemented."), null);
				}
				return;
			default:
				return;
		}
	}
}
