package unnamed;

/**
 * Listens to the promo code prompt's input field (InputPromptPanel, kind 0). Enter would redeem the
 * typed code, but no redeem request is in the code (TaskCallback10 kind 15 only shows its answer),
 * so the key is consumed and nothing is redeemed: as a billing stand-in, nothing is granted here.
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
		if (!cycling && KeyCode.isEnter(key)) {
			AppHelpers.logWarning("Promo code redeem request not written: nothing redeemed.");
		}
	}

	@Override
	public final void onFinish() {
		// Edits need no handling: the code is read from the field when it is redeemed.
	}
}
