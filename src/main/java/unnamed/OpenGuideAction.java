package unnamed;

/**
 * A button action of the QuitAction family (see there): kind 10, the moderator screen's
 * "Guide..." button (GuidePanel), opens the moderator guide, which ServerDataLoadingPanel shows
 * once it has the server's info (ModeratorTask kind 25 builds the document), centred on the app.
 */
public final class OpenGuideAction implements Callback5 {
	public final byte kind;

	public OpenGuideAction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean animate) {
		// As in QuitAction, the action runs on a release (the second flag is the button's animate flag, off for a touch).
		if (!pressed) {
			switch (kind) {
				case 10:
					QuitAction.showCentered(MarkupText.dictionary.getCachedFont(ServerDataLoadingPanel.LOADING_STYLE));
					return;
				default:
					break;
			}
		}
	}
}
