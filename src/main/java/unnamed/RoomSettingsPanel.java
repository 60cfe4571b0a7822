/*
 * Builds a room settings form as a single vertical box of labelled rows, which getContent hands
 * out. Each row pairs a localized caption with a control in a 410-wide box, and horizontal
 * separators split the rows into groups. Each input reports back to this panel: the two toggles
 * through ToggleHandler, the text inputs through ToggleTask, and the kind picker, icon and tint
 * through RefreshListener2. Kind, Auth and Path start disabled, and the Time value starts with no
 * text and no listener.
 */
package unnamed;

public final class RoomSettingsPanel extends CoinsScreenBase {
	public static final ChannelOp PANEL_STYLE = new ChannelOp((byte) 17);

	/**
	 * Root of the form; rows are added in the order the constructor builds them.
	 */
	public final BoxLayoutPanel contentPane;
	public Group2 group;
	public final PressableButton listedToggle;
	public final PressableButton openToggle;
	public final DelayPicker kindSelector;
	public final ConfigPanel2 iconView;
	public final WidgetBinder tintSelector;
	public final MultiplayerSetupScreen nameField;
	public final MultiplayerSetupScreen descriptionField;
	/**
	 * Plain text inputs, each with its own ToggleTask code; codes 0 to 7 are used once each across
	 * these six fields and the name and description fields.
	 */
	public final TextBuffer linkField, roomField, authField, saltField, hostField, pathField;
	/**
	 * Value shown in the Time row; the constructor gives it no text.
	 */
	public final TextWidget2 timeLabel;
	public RankingHelpHandler changeHandler;

	public RoomSettingsPanel() {
		super(MarkupText.dictionary, (byte) 9);

		// Vertical box, built with spacing argument 16, that holds every row.
		this.contentPane = AppHelpers.createVerticalBoxSpaced(16);

		// Toggle whose ToggleHandler carries code 0; the open toggle's handler carries code 1.
		this.listedToggle = new PressableButton(UiUtils.createBox(AppContext.INSTANCE, AppContext.INSTANCE));
		this.listedToggle.listener = new ToggleHandler(this, (byte) 0);
		// Caption built by Formatter.appendLocalized from the key, with ": " as the last argument;
		// every row caption is built this way.
		TextWidget2 liveLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Live[i18n]: Live", new StringBuilder(), ": "));
		// The row holds the caption and a 410-wide box containing the toggle, a spacer built with
		// 5, and the toggle's description text.
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(liveLabel, liveLabel),
				AppHelpers.createFixedWidthBox(410, AppHelpers.createLeftMiddleBox(new GameDisplayOptionsPanel("...", new Content[]{
						this.listedToggle,
						AppHelpers.createHorizontalSpacer(5),
						AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(AppContext.INSTANCE.newStyleSheet(), "Room is Listed")))
				}, (byte) 1)))
		}, (byte) 1), false);

		// Same layout as the Live row, for the "Allow NEW Games" toggle.
		this.openToggle = new PressableButton(UiUtils.createBox(AppContext.INSTANCE, AppContext.INSTANCE));
		this.openToggle.listener = new ToggleHandler(this, (byte) 1);
		TextWidget2 openLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Open[i18n]: Open", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(openLabel, openLabel),
				AppHelpers.createFixedWidthBox(410, AppHelpers.createLeftMiddleBox(new GameDisplayOptionsPanel("...", new Content[]{
						this.openToggle,
						AppHelpers.createHorizontalSpacer(5),
						AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, new TextWidget2(AppContext.INSTANCE.newStyleSheet(), "Allow NEW Games")))
				}, (byte) 1)))
		}, (byte) 1), false);

		// Separator before the Kind row; similar ones come before the Room row and before the Time
		// row.
		this.contentPane.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
		// Kind picker styled from the dictionary's cached NodeView entry; it starts disabled, and
		// its option list reports to this panel through RefreshListener2.
		this.kindSelector = new DelayPicker((NodeView) MarkupText.dictionary.getCachedFont(NodeView.TYPE));
		this.kindSelector.setEnabledState(Enabled.DISABLED);
		this.kindSelector.optionList = new RefreshListener2(this);
		TextWidget2 kindLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Kind[i18n]: Kind", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(kindLabel, kindLabel),
				AppHelpers.createFixedWidthBox(410, this.kindSelector)
		}, (byte) 1), false);

		// Name input with a placeholder description; its description handler is ToggleTask code 4.
		this.nameField = new MultiplayerSetupScreen((ChartPanel2) MarkupText.dictionary.getCachedFont(ChartPanel2.DEFAULT_STYLE));
		this.nameField.setDescription("Enter the room name...");
		this.nameField.setDescriptionHandler(new ToggleTask(this, (byte) 4));
		TextWidget2 nameLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Name[i18n]: Name", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(nameLabel, nameLabel),
				AppHelpers.createFixedWidthBox(410, this.nameField)
		}, (byte) 1), false);

		// Built with an extra null argument; its 410-wide box is wrapped again by createPaddingBox
		// with 0 and 110.
		this.descriptionField = new MultiplayerSetupScreen((ChartPanel2) MarkupText.dictionary.getCachedFont(ChartPanel2.DEFAULT_STYLE), null);
		this.descriptionField.setDescription("Enter the room description...");
		this.descriptionField.setDescriptionHandler(new ToggleTask(this, (byte) 5));
		TextWidget2 infoLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Info[i18n]: Info", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(infoLabel, infoLabel),
				AppHelpers.createPaddingBox(AppHelpers.createFixedWidthBox(410, this.descriptionField), 0, 110)
		}, (byte) 1), false);

		MapScreen2 iconStyle = (MapScreen2) MarkupText.dictionary.getCachedFont(MapScreen2.FACTORY);
		// PanelState.of gets 80 four times, and its cache is given count 256 and enabled before
		// the icon view takes it.
		PanelState iconMargins = PanelState.of(80, 80, 80, 80);
		iconMargins.cache.count = 256;
		iconMargins.cache.enabled = true;
		this.iconView = new ConfigPanel2(iconStyle, iconMargins, true);
		// The icon source is the session's storage path resolved with "pict"; the cast throws
		// ClassCastException unless screenFactory is a GameSettings.
		this.iconView.setSource(((GameSettings) ClientState.session.screenFactory).storagePaths.resolve("pict"));
		this.iconView.payload = new RefreshListener2(this);
		TextWidget2 iconLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Icon[i18n]: Icon", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(iconLabel, iconLabel),
				AppHelpers.createFixedWidthBox(410, AppHelpers.createLeftMiddleBox(this.iconView))
		}, (byte) 1), false);

		// Tint picker, built with 0 as its second argument, reports to this panel through
		// RefreshListener2.
		this.tintSelector = new WidgetBinder((MapScreen) MarkupText.dictionary.getCachedFont(MapScreen.FACTORY), 0);
		this.tintSelector.target = new RefreshListener2(this);
		TextWidget2 tintLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Tint[i18n]: Tint", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(tintLabel, tintLabel),
				AppHelpers.createFixedWidthBox(410, AppHelpers.createLeftMiddleBox(this.tintSelector))
		}, (byte) 1), false);

		// Link input whose hint marks it as optional and shows the expected form.
		this.linkField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		this.linkField.setHint("e.g. \"http://www.site.com\" (optional)");
		this.linkField.listener = new ToggleTask(this, (byte) 6);
		TextWidget2 linkLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Link[i18n]: Link", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(linkLabel, linkLabel),
				AppHelpers.createFixedWidthBox(410, this.linkField)
		}, (byte) 1), false);

		// Separator that opens the group of server fields starting with Room.
		this.contentPane.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
		this.roomField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		this.roomField.listener = new ToggleTask(this, (byte) 7);
		TextWidget2 roomLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Room[i18n]: Room", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(roomLabel, roomLabel),
				AppHelpers.createFixedWidthBox(410, this.roomField)
		}, (byte) 1), false);

		this.authField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		// Auth starts disabled but still gets ToggleTask code 0.
		this.authField.setEnabledState(Enabled.DISABLED);
		this.authField.listener = new ToggleTask(this, (byte) 0);
		TextWidget2 authLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Auth[i18n]: Auth", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(authLabel, authLabel),
				AppHelpers.createFixedWidthBox(410, this.authField)
		}, (byte) 1), false);

		this.saltField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		this.saltField.listener = new ToggleTask(this, (byte) 1);
		TextWidget2 saltLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Salt[i18n]: Salt", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(saltLabel, saltLabel),
				AppHelpers.createFixedWidthBox(410, this.saltField)
		}, (byte) 1), false);

		this.hostField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		// The hint shows the host form; the warning row below states the DNS requirement for it.
		this.hostField.setHint("<ADDR>[:<PORT>], e.g. ext01.server.com");
		this.hostField.listener = new ToggleTask(this, (byte) 2);
		TextWidget2 hostLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Host[i18n]: Host", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(hostLabel, hostLabel),
				AppHelpers.createFixedWidthBox(410, this.hostField)
		}, (byte) 1), false);

		// MarkupText.toCharSequence turns the markup tags into a styled sequence; the
		// ShadowLabel's count then sizes its margin box.
		TextWidget2 warningLabel = new ShadowLabel(AppContext.INSTANCE.newTextStyle(), MarkupText.toCharSequence("{LINE}IMPORTANT{/LINE}: {TINT:fff26522}DNS Reverse Mapping{/TINT} Required for {BOLD}Host{/BOLD} (PTR Record)."), (byte) 0);
		// An empty spacer takes the caption's place in this row, and a 12 vertical spacer follows
		// before the Path row.
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				AppHelpers.createEmptySpacer(),
				AppHelpers.createFixedWidthBox(410, AppHelpers.createLeftPaddingBox(12, AppHelpers.createMarginBox(warningLabel.getCount(), warningLabel)))
		}, (byte) 1), false);
		this.contentPane.addChild(AppHelpers.createVerticalSpacer(12), false);

		this.pathField = new TextBuffer(AppContext.INSTANCE.newLabelPanel());
		// Path starts disabled like Auth, with ToggleTask code 3.
		this.pathField.setEnabledState(Enabled.DISABLED);
		this.pathField.listener = new ToggleTask(this, (byte) 3);
		TextWidget2 pathLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Path[i18n]: Path", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(pathLabel, pathLabel),
				AppHelpers.createFixedWidthBox(410, this.pathField)
		}, (byte) 1), false);

		this.contentPane.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.INSTANCE, AppContext.INSTANCE), Orientation.HORIZONTAL), false);
		// Display-only value with no listener, shown in a filled box built with 410 and 30 and
		// left padding 16.
		this.timeLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet());
		TextWidget2 timeCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.appendLocalized(LogSettings.INSTANCE, "Time[i18n]: Time", new StringBuilder(), ": "));
		this.contentPane.addChild(new GameDisplayOptionsPanel("-.", new Content[]{
				GameUtils2.createIdentity(timeCaption, timeCaption),
				AppHelpers.createColorBox(0x80FFFFFF, AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(16, AppHelpers.createLeftMiddleBox(this.timeLabel)), 410, 30))
		}, (byte) 1), false);
	}

	@Override
	public Content getContent() {
		return this.contentPane;
	}
}
