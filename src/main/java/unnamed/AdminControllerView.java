/*
 * Builds the admin controller window. It takes the AdminPanel out of the host context and points
 * the panel's page controller and admin session at this view's picker and player. Five of the
 * panel's nodes are always shown, while settings and shop depend on the player's access. The
 * picker is then wrapped in a 400 by 390 box inside a titled OptionPanel, which goes to listener.
 * Both host and listener must be usable before buildUi runs: host must be a Context4 that holds an
 * AdminPanel, and listener must be non-null.
 */
package unnamed;

public final class AdminControllerView extends BaseAction {
	public static final ScreenFactory CODEC = new ScreenFactory((byte) 20);
	public NetworkComponentsProvider 		 context;
	public OptionPanel adminWindow;
	/** The screen context the view was built in, where it takes its admin panel from. */
	public final Object host;
	public ModeratorTask listener;

	@Override
	public final void buildUi(UiHost c, int pw, int ph) {
		// The cast assumes host is a Context4 and that the entry under AdminPanel.TYPE_ID is an
		// AdminPanel; any other object throws ClassCastException.
		AdminPanel panel = (AdminPanel) ((Context4) host).get(AdminPanel.TYPE_ID);
		NetworkComponentsProvider player = this.context;
		ConfigPanel2 picker = new ConfigPanel2(panel, (byte) 14);

		panel.pageController = new ModeratorTask(picker, (byte) 26);
		GameDisplayOptionsPanel shopNode = panel.shopNode;
		GameDisplayOptionsPanel settingsNode = panel.settingsNode;
		panel.adminSession = player;
		panel.translationsNode.setVisibility(Visibility.VISIBLE);
		panel.investigateNode.setVisibility(Visibility.VISIBLE);
		panel.gameNode.setVisibility(Visibility.VISIBLE);
		panel.userNode.setVisibility(Visibility.VISIBLE);
		panel.terminalNode.setVisibility(Visibility.VISIBLE);

		// Settings and shop are shown only when there is a player and AccessRules.canAccess allows
		// the value of its clock. With a null player both nodes are removed from the layout
		// (INVISIBLE_GONE), not just hidden.
		if (player != null && AccessRules.canAccess(((AppModel) player.appContext).clock.value, true)) {
			settingsNode.setVisibility(Visibility.VISIBLE);
			shopNode.setVisibility(Visibility.VISIBLE);
		} else {
			settingsNode.setVisibility(Visibility.INVISIBLE_GONE);
			shopNode.setVisibility(Visibility.INVISIBLE_GONE);
		}

		// The picker's payload points back at this view (kind 29), while the page controller set
		// above wraps the picker (kind 26).
		picker.payload = new ModeratorTask(this, (byte) 29);

		ChildWidget windowFactory = ActionHandler.THEME.createWindowFactory();
		adminWindow			 = new OptionPanel(windowFactory, null, null, null);
		adminWindow.title		 = "Admin Controller";
		adminWindow.setContent(UiFactory.createFilledBox(
			UiFactory.createLeftPaddingBox(3, picker), 400, 390));
		// listener is never assigned in this class, so whoever creates the view must set it first
		// or this call throws NullPointerException.
		listener.addWindow(adminWindow);
	}

	public AdminControllerView(Object _client, byte _mode) {
		super(_client, _mode);
		this.host = _client;
	}
}
