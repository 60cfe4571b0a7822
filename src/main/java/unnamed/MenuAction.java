package unnamed;

/**
 * The main menu's button actions that QuitAction does not carry. Kind 5, the Coin Standings item
 * (its tile shows the player's coin balance, TimeLabel), opens the Coins window on the app: the
 * coin information screen (GameCoinInfoPanel) in its settings page, as a coin screen attaches it
 * (CoinsScreenBase.attach), centred on the app.
 */
public final class MenuAction implements Callback5 {
	public final byte kind;

	public MenuAction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		// The action runs on a release; the second flag is the button's animate flag (off for a touch).
		if (!pressed) {
			switch (this.kind) {
				case 5: {
					UiApplication app = AppHelpers.app;
					new CoinsScreen().attach((TextLayout2) app, app.width / 2, app.height / 2);
					return;
				}
				default:
					return;
			}
		}
	}
}
