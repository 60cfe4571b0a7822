package unnamed;

/**
 * Key listener of the find-player screen's search field (kind 4): Enter starts the search as the
 * "Find User" button does, when that button is enabled.
 */
public final class TaggedScreenAction implements StateListener {
	public final byte kind;
	public final FindPlayerScreen screen;

	public TaggedScreenAction(FindPlayerScreen screen, byte kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
		Button button = screen.userButton;
		if (!cycling && KeyCode.isEnter(key) && button.action != null && button.enabledState.isEnabled()) {
			button.action.setState(false, true);
		}
	}

	@Override
	public final void onFinish() {
		// Edits need no handling: the query is read from the field when the search starts.
	}
}
