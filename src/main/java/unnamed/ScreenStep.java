package unnamed;

/**
 * What a prompt screen runs once it closes (ConfirmScreen.onClose, PromptScreen.onClose): kind 13
 * ends the join confirmation and kind 17 the disjoin prompt; both hand on to the screen's action,
 * which goes on with the waiting join or quit.
 */
public final class ScreenStep implements Runnable {
	public final ScreenAction action;
	public final byte kind;

	public ScreenStep(ScreenAction action, byte kind) {
		this.action = action;
		this.kind = kind;
	}

	@Override
	public final void run() {
		this.action.finish();
	}
}
