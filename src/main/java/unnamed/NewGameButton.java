/*
 * Menu entry for a new game; activating it submits the settings task for its game and consumes the
 * event.
 */
package unnamed;

public final class NewGameButton extends MenuNode {
	public final GameConfig game;
	public final ViewUpdater gameListener;

	public NewGameButton(MenuNode subMenu, GameConfig game, ViewUpdater gameListener) {
		super("NewGame[i18n]: New Game", subMenu, 0);
		this.game = game;
		this.gameListener = gameListener;
	}

	@Override
	public final boolean handleEvent(FlexContainer container) {
		CallbackDispatcher2 callback = new CallbackDispatcher2(this, (byte) 19);
		UiFactory.submitSettingsTask(container, this.game, callback);
		return true;
	}
}
