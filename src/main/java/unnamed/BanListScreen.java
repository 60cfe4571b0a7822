/*
 * Builds a window titled "Banned IPs & IDs" that holds the controls for bans. The constructor
 * builds everything once: the inner box, nested in the outer box, gets the labelled add-ban row
 * and a horizontal panel, and the input field, the table and its scroll bar are created into
 * fields. addWindow only shows that prebuilt window on the given host.
 */
package unnamed;

public final class BanListScreen extends CoinsScreenBase {

	public static final PartFactory TYPE = new PartFactory((byte) 27);

	public final OptionPanel window;

	public final BoxLayoutPanel outerPanel = UiFactory.createVerticalBoxSpaced(4);

	public final BoxLayoutPanel innerPanel = UiFactory.createVerticalBoxSpaced(4);
	/** The row with the add-ban button, under the name that the admin screen hides it by. */
	public final BoxLayoutPanel toolbar = innerPanel;

	public final TextLabel4 ipInput;

	public final MultiplayerSetupScreen banTable;

	public final ScrollBar banHeader;

	public NetworkComponentsProvider banList;

	public BanListScreen(IconLinkResolver yy) {
		super(yy, (byte) 9);
		outerPanel.addChild(innerPanel, false);
		ConfigPanel2 addButton = new ConfigPanel2((RotatingButtonScreen) yy.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.MAKE);
		// Pressing the add button runs a ModeratorTask bound to this screen in mode 2.
		addButton.payload = new ModeratorTask(this, (byte) 2);

		Content[] entries = {
				UiFactory.createEmptySpacer(),
				UiFactory.createColorBox(-2130706433,
						UiFactory.createLeftMiddleBox(new TextWidget2(
								AppContext.INSTANCE.getDefaultFont(), "Add IP & ID Ban:"))),
				addButton
		};
		// The row lays out the spacer, the label box and the add button in that order.
		Content list = new GameDisplayOptionsPanel("-..", entries, (byte) 1);
		innerPanel.addChild(UiFactory.createThickSeparator(
				UiFactory.createTopPaddingBox(24, list)), false);
		innerPanel.addChild(new OrientedPanel(BrushFactory.createScroll(AppContext.INSTANCE, 
				AppContext.INSTANCE), Orientation.HORIZONTAL), false);
		ipInput = new TextLabel4(BrushFactory.createSpacer(AppContext.INSTANCE, 
				AppContext.INSTANCE));

		banTable = new MultiplayerSetupScreen((MapViewTask) yy.getCachedFont(MapViewTask.CODEC), (byte) 5);
		// The scroll bar is built around the ban table created just above, so the table must exist
		// first.
		banHeader = new ScrollBar((EditorCallback) GameUtils2.createCallback(AppContext.INSTANCE,
				AppContext.INSTANCE), banTable);

		window = new OptionPanel(AppContext.INSTANCE.getRootPanel(), null,
				null, null);
		window.title = "Banned IPs & IDs";
		window.setContent(UiFactory.createAlignedBox(440, 800, 10, outerPanel));
	}

	@Override
	public final void addWindow(UiHost host, int width, int height) {
		// The width and height are not used; the window keeps the size it was given in the
		// constructor.
		host.show(window);
	}

}
