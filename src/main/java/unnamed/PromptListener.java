package unnamed;

/**
 * Listens to the promo code prompt's input field (InputPromptPanel, kind 0): Enter sends the typed
 * code to the game server to be redeemed, with a status label that TaskCallback10 kind 15 hides
 * when it shows the answer. An empty field (no text, or only spaces) sends nothing.
 */
public final class PromptListener implements StateListener {
	public final InputPromptPanel owner;
	public final byte kind;

	public PromptListener(InputPromptPanel owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
		CharSequence text = this.owner.input.getText();
		String code = text != null ? text.toString().trim() : "";
		if (!cycling && KeyCode.isEnter(key) && code.length() > 0) {
			TextLabel status = Formatter.statusWithSuffix(LogSettings.current, "redeeming[i18n]: redeeming", new StringBuilder(), "...", false);
			// TaskCallback10 kind 15 reads the status label as the payload of the task it is given.
			TaskCallback10 answer = new TaskCallback10(new TaskCallbackImpl((byte) 30, this.owner, status, false), (byte) 15);
			((NetworkInitializer) this.owner.session.appContext).peerStore.redeemPromoCode(answer, code);
		}
	}

	@Override
	public final void onFinish() {
		// Edits need no handling: the code is read from the field when it is redeemed.
	}
}
