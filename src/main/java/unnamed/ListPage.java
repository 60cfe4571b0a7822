package unnamed;

/**
 * The relations page that the moderators' login lookup opens (PageLauncher.openLoginPage): the
 * relations tab (ScreenFactory8 kind 1) in a scrolling frame titled Relations, built the way
 * ScreenFactory3 kind 14 builds the games list. The launcher fills the tab and sets listener.
 */
public final class ListPage extends BaseAction {
	/** ComponentFactory3 variant 21 builds through ScreenFactory8 kind 2. */
	public static final ComponentFactory3 KEY = new ComponentFactory3((byte) 21);
	public static final ComponentFactory3 FACTORY = KEY;

	/** The frame that render adds to the layout. */
	public final OptionPanel content;
	/** The view over the relations tab; its screen is the tab the launcher fills. */
	public final ConfigPanel2 pager;
	public PlayerKickHandler listener;

	public ListPage(Context4 context) {
		super(context, (byte) 9);
		RelationsTab tab = (RelationsTab) context.getCachedFont(RelationsTab.PANEL_KEY);
		this.pager = new ConfigPanel2(tab, (byte) 22);
		ChildWidget panelStyle = AppContext.skin.panelStyle();
		OptionPanel frame = new OptionPanel(panelStyle, null, null, null);
		this.content = frame;
		frame.title = LogSettings.logger.translate("Relations[i18n]: Relations");
		ThemeFactory skin = AppContext.skin;
		Layout scrollStyle = GameUtils2.createScrollStyle(skin, skin);
		// As the games list: 460 wide at most, with no height cap.
		frame.setContent(UiFactory.withMaxSize(new ScrollBar((EditorCallback) scrollStyle, (Content) this.pager), 460, Integer.MAX_VALUE));
	}

	@Override
	public final void render(TextLayout2 l, int x, int y) {
		l.add(this.content);
	}
}
