/*
 * Mode 0 shows the target game in the information panel; any other mode opens a transaction on an
 * ActionHandler11 built from it.
 */
package unnamed;

public final class ShowDialogAction extends BaseAction {
	
	public final byte field;
	public final GameHandle target;

	public ShowDialogAction(GameHandle component, byte mode) {
		this.field = mode;
		this.target = component;
	}
	
	@Override
	public final void execute() {
		switch (field) {
		case 0: {
			final GameInformationPanel dialog = (GameInformationPanel) MarkupText.dictionary.getCachedFont(GameInformationPanel.TYPE);
	        // The game is set before showAt, which places the panel at the app's centre.
	        dialog.setupScreen.showGame(target);
	        dialog.showAt(AppHelpers.app, AppHelpers.app.width / 2, AppHelpers.app.height / 2);
	        break;
		}
		default: {
			ScreenCommand.openTransaction(new ActionHandler11(target));
			break;
		}
		}
	}
	
}
