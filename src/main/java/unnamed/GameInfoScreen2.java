/*
 * Game information window: a titled option panel whose box populatePlayers refills with a
 * scrollable multiplayer setup view above a row of four cells. The row holds a Players button or a
 * spacer, then a spacer, then a control cell chosen by access and game state, then a play-or-view
 * button. Each button gets an action object built from the game handle, the player and the init
 * data. addTo adds only the window to the graphics.
 */
package unnamed;

public final class GameInfoScreen2 extends BaseAction {
	public static final ComponentFactory2 KIND = new ComponentFactory2((byte) 23);
	
	public final OptionPanel window;
	public final BoxLayoutPanel content;
	public TypedHolder stage;
	
	@Override
	public final void addTo(TextLayout2 graphics, int x, int y) {
		// x and y are not used; the whole window is added.
		graphics.add(window);
	}
	
	public final void populatePlayers(GameHandle state, PurchaseRequester player, String initData) {
		final BoxLayoutPanel content = this.content;
		// Cleared first, so each call rebuilds both items instead of adding to the old ones.
		content.clear();
		
		final Context4 screen = (Context4) context;
		
		final ExtendedFsView navigation = AppContext.instance.getFsView();
		final MultiplayerSetupScreen popup = new MultiplayerSetupScreen((GameSetupPanel) screen.resolve(GameSetupPanel.DEFAULT_LAYOUT), state);
		final DecoratedContainer view = new DecoratedContainer(navigation, popup, (byte) 1);
		final ScrollBar scroller = new ScrollBar(view);
		
		content.addItem(scroller, true);
		
		final ProgressTracker2 progress = state.state;
		final GameSettings2 config = progress.config;
		final CachedLoader connection = state.host;
		
		final GameDisplayOptionsPanel navPanel;
		final Button infoCell;
		// The Players button appears when flagG is off, the current step is open or the user
		// passes AccessRules; it is left out only when all three fail.
		if (!config.flagG || progress.currentStep.isOpen() || AccessRules.canAccess(state.getUser(), false)) {
			final Resources theme = AppContext.instance.getResources();
			final Button label = new Button(theme, Formatter.format(LogSettings.logger, "Players[i18n]: Players", new StringBuilder(), "..."), null, null);
			label.action = new ActionTask4(player, state, (byte) 5);
			infoCell = label;
		}
		else {
			infoCell = null;
		}
		
		// View style is used only when no player is given and the config's flagH is set; otherwise
		// the button plays.
		boolean observer = player == null && state.state.config.flagH;
		ButtonStyle mode = observer ? ButtonStyle.VIEW : ButtonStyle.PLAY;
		final ConfigPanel2 playCell = new ConfigPanel2((RotatingButtonScreen) screen.getCachedFont(RotatingButtonScreen.FACTORY), mode);
		playCell.payload = new ActionHandler11(this, state, initData, (byte) 17);
		
		final Content controlCell;
		// Owner access gives an edit cell. Otherwise, a started game whose color matches the
		// connection's gives a kill cell. Any other case gets a spacer, so the slot is still
		// filled.
		if (AccessRules.canAccess(connection.owner, false)) {
			final ConfigPanel2 editCell = new ConfigPanel2((RotatingButtonScreen) screen.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
			editCell.payload = new ActionHandler(this, state, player, initData, (byte) 22);
			controlCell = editCell;
		}
		else if (GameUtils.objectsEqual(connection.getColor(), state.state.color) && state.state.currentStep.isStarted()) {
			final ConfigPanel2 editCell = new ConfigPanel2((RotatingButtonScreen) screen.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.KILL);
			editCell.payload = new MultiActionCallback(this, state, (byte) 23);
			controlCell = editCell;
		}
		else {
			controlCell = UiFactory.createEmptySpacer();
		}
		
		// Spacers fill the empty cells, so the array always has four entries in a fixed order.
		final Content e0 = infoCell != null ? UiFactory.createPaddingBox(infoCell, 150, 0) : UiFactory.createEmptySpacer();
		final Content e1 = UiFactory.createEmptySpacer();
		navPanel = new GameDisplayOptionsPanel(".-..", new Content[] {e0, e1, controlCell, playCell }, (byte) 1);
		content.addItem(new SliderPanel(285212671, navPanel), false);
	}
	
	public GameInfoScreen2(IconLinkResolver owner) {
		super(owner, (byte) 9);
		
		content = UiFactory.createVerticalBoxSpaced(8);
		
		window = new OptionPanel(AppContext.instance.getWindowSkin(), null, null, null);
		window.title = LogSettings.logger.translate("GameInformation[i18n]: Game Information");
		window.setContent(UiFactory.createAlignedBox(460, 500, 10, content));
	}
}
