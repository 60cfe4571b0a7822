package unnamed;

/**
 * Listens to a text field of the avatar settings panel (kind 0 the public quote, 1 the website):
 * an edit of the text, and Enter, run the panel's finish action.
 */
public final class FieldListener implements StateListener {
	public final AvatarSettingsPanel owner;
	public final byte kind;

	public FieldListener(AvatarSettingsPanel owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
		if (!cycling && KeyCode.isEnter(key)) {
			this.owner.finishAction.run();
		}
	}

	@Override
	public final void onFinish() {
		this.owner.finishAction.run();
	}
}
