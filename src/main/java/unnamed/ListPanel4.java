package unnamed;

/**
 * The main screen of the graphics editor (ModeDispatcher2 kind 9 builds it through FACTORY): the
 * editor's page, its scene view and the bars that edit the open document. The builder fills the
 * bars in; the body (a ChatPanel2) lays them out and shows the bars that fit the open document,
 * and the scene view (controller) while none is open.
 */
public final class ListPanel4 extends CoinsScreenBase {
	/** The key that builds this screen in a context (ComponentFactory4 kind 2). */
	public static final WidgetFactory3 FACTORY = new WidgetFactory3((byte) 0);

	/** The context the screen was built in; its bars and panels are looked up through it. */
	public final Object resources;

	/** The handler of the editor menu's selection; its owner is the menu page. */
	public ActionHandler6 selectionModel;
	/** The editor's document managers: the first is the empty one, the fourth the active one. */
	public ActionHandler layoutManager;
	/** The editor page that shows the open document. */
	public SettingsPage renderer;

	public PlayerSetupScreen leftBar;
	public PlayerSetupScreen rightBar;
	public PlayerSetupScreen topBar;
	public PlayerSetupScreen headerBar;
	public PlayerSetupScreen footerBar;
	public PlayerSetupScreen sideBar;

	/** The scene view, shown while no document is open. */
	public SceneViewPanel scenePanel;
	/** The same scene view, under the name the body shows and hides it by. */
	public Content controller;

	/** The body that lays the page, the scene view and the bars out. */
	public ChatPanel2 body;

	public ListPanel4(Context4 context, byte kind) {
		super(context, kind);
		this.resources = context;
	}

	@Override
	public final Content getContent() {
		return this.body;
	}
}
