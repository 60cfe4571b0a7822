/*
 * Runs a diplomacy dialog's choice. Action 0 records a sell order from the dialog's selected
 * province, player and amount. Any other value closes the dialog and cancels through the player.
 */
package unnamed;

public final class SellOrderTask extends BaseAction {
	public final byte actionType;
	public final DiplomacyDialog orderBook;
	public final DialogOwner player;

	public SellOrderTask(DiplomacyDialog orderBook, DialogOwner player, byte actionType) {
		this.actionType = actionType;
		this.orderBook = orderBook;
		this.player = player;
	}

	@Override
	public final void run() {
		switch (actionType) {
			case 0 -> {
				orderBook.close();

				Province targetProvince = (Province) orderBook.selectedTarget;
				PlayerState targetPlayer = (PlayerState) ((ItemListView) orderBook.targetList).getSelected();
				var amount = ((ValueControl) orderBook.amountSelector).getValue();
				StatePlay game = (StatePlay) ClientState.application.currentScreen();
				GameSession session = (GameSession) game.game;
				session.getRecorder().recordComplexCommand(targetPlayer, DiplomacyTopic.PLACE_SELL, null, 0, ((GameWorld) session.getWorld()).getMainResource(), amount, null, targetProvince);
				// Flushes the recorded command before updatePhase, so it leaves the recorder
				// before the game phase is updated.
				session.getRecorder().flush();
				game.updatePhase();
			}
			default -> {
				orderBook.close();
				player.onCancel();
			}
		}
	}
}
