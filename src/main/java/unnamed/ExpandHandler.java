package unnamed;

/**
 * A question link of the contact screen's FAQ (ScreenFactory9): activating it shows the answer in a
 * popup beside the link, as CrossPlatformLoginListener does on the login dialog. Kind 0 is "Login
 * Cross-Platform" (AppHelpers.createLoginHelpPanel); kind 1 is "FREE Maps", whose answer the code
 * holds no text for, so activating it shows nothing.
 */
public final class ExpandHandler implements MessageListener2 {
	public final ExpandableText owner;
	public final byte kind;

	public ExpandHandler(ExpandableText owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onMessage(String key) {
		if (this.kind == 0) {
			AppHelpers.createLoginHelpPanel(this.owner);
		}
	}
}
