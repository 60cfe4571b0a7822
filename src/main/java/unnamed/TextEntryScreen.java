/*
 * Screen with a scrollable config panel above a text field, both in a vertical box that getContent
 * returns. The config panel wraps the base panel fetched from the context. The two are wired
 * through ModeratorTask objects: the base panel's listener targets the config panel, and the
 * config panel's payload targets this screen. Typing goes to a ThrottledTextUpdate bound to this
 * screen.
 */
package unnamed;

public final class TextEntryScreen extends BaseAction {

	public TextEntryScreen(IconLinkResolver appContext) {
		super(appContext, (byte)9);

		BasePanel basePanelC = (BasePanel) appContext.getCachedFont(BasePanel.CODEC);
		this.configPanel = new ConfigPanel2(basePanelC, (byte)10);
		this.presenter = this.configPanel;
		basePanelC.listener = new ModeratorTask(this.configPanel, (byte)15);
		this.configPanel.payload = new ModeratorTask(this, (byte)18);

		ThemeFactory allThemes = AppContext.themes;
		this.inputPanel = new ScrollBar(GameUtils2.createScrollStyle( allThemes , allThemes), (Content) configPanel);
		this.root.addChild(inputPanel, true);

		GameSettingsHolder skirt = AppContext.themes.newBadgeLayer();
		skirt.reset();

		this.textField = new TextBuffer(skirt, null);
		this.textField.setHint(LocalizedHint.INSTANCE.get("Typehere[i18n]: Type here") + "...");

		this.textField.listener = new ThrottledTextUpdate(this, (byte)1);

		FramedWidget rightBox = AppHelpers.createBorderBox(1073741824, AppHelpers.createPaddingBox(this.textField, 0, 40));
		this.root.addChild(rightBox, false);
	}

	/** The factory type for this screen. */
	public static final ScreenFactory TEXT_ENTRY_TYPE = new ScreenFactory((byte)5);

	/**
	 * Initialized at the field, so it already exists when the constructor body adds the scroll
	 * panel and the text field to it.
	 */
	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(4);

	public FieldInfo focusHandler;
	public final ScrollBar inputPanel;

	public ModeratorTask dragHandler;

	public MapTexture keyHandler;
	public NetworkComponentsProvider pointerHandler;

	public final ConfigPanel2 configPanel;
	/** The same view of the base panel, under the name that the selection panel reaches that panel by. */
	public final ConfigPanel2 presenter;

	public final TextBuffer textField;

	@Override
	public final Content getContent() {
		return this.root;
	}

}
