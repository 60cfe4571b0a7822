/*
 * Builds the victories panel: a loading screen taken from the context is given a progress router
 * and the session's sender, started, then wrapped by a controller that a scrollable, titled window
 * shows inside the anchor.
 */
package unnamed;

// Screen with the scrollable victories list.
public final class VictoriesScreen extends CoinsScreenBase {

	public static final ScreenFactory5 FACTORY = new ScreenFactory5((byte) 11);

	// Starts loading the victories list and adds a titled window with the scrollable list
	@Override
	public final void buildPanel(UiHost anchor, int availableWidth, int panelWidth) {
		NetworkComponentsProvider session = App.session;
		NetworkInitializer ctx = (NetworkInitializer) session.appContext;

		LoadingScreen victoriesScreen = (LoadingScreen) ((Context4) this.context).obtain(LoadingScreen.FACTORY);
		MarkOperation sender = ctx.sender;

		PopupController207 controller = new PopupController207(victoriesScreen);
		EventRouter trigger = new EventRouter(controller, (byte) 19);

		// Both are assigned before startLoading is called below.
		victoriesScreen.progressBar = trigger;
		victoriesScreen.loadingTask = sender;
		// The cancel button is disabled before the load starts.
		victoriesScreen.cancelButton.setEnabledState(Enabled.DISABLED);

		victoriesScreen.listView.getView();
		victoriesScreen.startLoading();

		ThemeFactory uiCache = ActionHandler.colors;
		ChildWidget box = uiCache.createBox();

		OptionPanel window = new OptionPanel(box, null, null, null);
		window.title = Localizer.instance.get("Victories[i18n]: Victories");

		ThemeFactory cache = ActionHandler.colors;
		ScrollPane scrollPane = GameUtils2.createScrollPane(cache, cache);

		// The controller wrapping the loading screen becomes the ScrollBar's content, which the
		// grid cell then holds as the window's content.
		window.setContent(UiFactory.createGridCell(new ScrollBar((Layout) scrollPane, (Content) controller), 20, 640));
		anchor.add(window);
	}

	public VictoriesScreen(Object factory, byte mode) {
		super(factory, mode);
	}
}
