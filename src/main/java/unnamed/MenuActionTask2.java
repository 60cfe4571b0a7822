package unnamed;

// Edit-menu command; actionId selects the command.
public final class MenuActionTask2 extends BaseAction {

	public final EditMenuFactory owner;

	// Action id
	public final byte actionId;

	public MenuActionTask2(EditMenuFactory owner, byte actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}

	// 0 shows the RedoTurnDialog, 1 and 2 call the game view, other values the play state
	@Override
	public final void execute() {
		byte actionId = this.actionId;
		EditMenuFactory owner = this.owner;
		switch (actionId) {
			case 0:
				TaggedCallback4 task = new TaggedCallback4(this, (byte) 14);
				RedoTurnDialog dialog;
				// The dialog is taken from the shared screens and wrapped in a PageLauncher; its
				// redo action and the payload task both point back through this launcher.
				PageLauncher rateHost = new PageLauncher(dialog = (RedoTurnDialog) AppContext.screens.obtain(RedoTurnDialog.DEFAULT_VARIANT), (byte) 9);
				dialog.redoAction = new MultiListener2(rateHost, (byte) 18);
				rateHost.payload = task;

				UiFactory.app.showDialog(rateHost);
				break;

			// The Disjoin and View buttons act as the lobby's (GameLobbyPanel) do: the player leaves
			// the nation (openSelected: the director's disjoin), or goes on as a spectator
			// (dismiss: the director's enterSpectator).
			case 1:
				((ViewHost) owner.context.play.game).openSelected();
				break;

			case 2:
				((ViewHost) owner.context.play.game).dismiss();
				break;

			// Every id above 2 triggers replay.
			default:
				owner.context.play.replay();
				break;
		}
	}
}
