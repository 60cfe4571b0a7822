/*
 * Builds an administration panel of labeled button rows and adds it to a layout when attached. A
 * vertical list holds a publish row with a Pending button inside a timer label, an empty spacer, a
 * Developer Functions header and a scroll area, then rows for download, upload, adding a locale
 * and removing a locale. Each button's action is a ToolbarAction2 bound to this screen with its
 * own kind from 0 to 4. The finished list ends up inside the OptionPanel kept in rootPanel.
 */
package unnamed;

public final class TranslationAdminPanel extends CoinsScreenBase {

	public NetworkComponentsProvider actionQueue;
	public RemoteDataSource modelHandle;
	public final Button downloadButton;
	public final Button uploadButton;
	public final OptionPanel rootPanel;
	public final Button localeAddButton;
	public final Button localeRemoveButton;

	public static final PartFactory BUTTON_STYLE = new PartFactory((byte) 8);

	@Override
	public final void attachTo(TextLayout2 target, int display, int type) {
		// Ignores display and type and always adds the same root panel.
		target.add(this.rootPanel);
	}

	public TranslationAdminPanel(IconLinkResolver resolver) {
		super(resolver, (byte) 9);
		// Rows in this list are spaced by 8.
		BoxLayoutPanel list = AppHelpers.createVerticalBoxSpaced(8);
		Button button = new Button(AppContext.skin.getButtonStyle(), LogSettings.logger.translate("Pending[i18n]: Pending") + "...", null, null);
		// The Pending button alone gets an explicit enabled state, ENABLED_HIGHLIGHTED.
		button.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
		ToolbarAction2 listener = new ToolbarAction2(this, (byte) 0);
		button.action = listener;
		// The timer label wraps the Pending button with kind 1 and a text placer built from the
		// skin.
		TextLayoutElement publishButton = new TimerLabel(this, GameUtils2.createTextPlacer(AppContext.skin, AppContext.skin), button, (byte) 1);
		publishButton.horizontalAlign = Alignment3.RIGHT;
		// The margins and alignment are set on the publish element before it is placed in a row, as
		// the menu rows set theirs.
		publishButton.horizontalMargin = -5;
		publishButton.verticalAlign = VerticalAlign2.TOP;
		publishButton.verticalMargin = 5;
		TextWidget2 adminTitle = new TextWidget2(AppContext.skin.getLabelStyle(), LogSettings.logger.translate("ManageSubmissions[i18n]: Manage Submissions") + ": ");
		// Each row puts the label, passed twice to createRowWithPadding, beside its button in a
		// 140-wide box; the later rows repeat this layout.
		Content[] adminRows = { UiUtils.createRowWithPadding(adminTitle, adminTitle, -2130706433), AppHelpers.createFixedWidthBox(140, publishButton) };
		GameDisplayOptionsPanel adminPanel = new GameDisplayOptionsPanel("-.", adminRows, (byte) 1);
		GameDisplayOptionsPanel administrationTabItem = adminPanel;
		list.addChild(administrationTabItem, false);
		// The empty spacer is the only child added with true.
		list.addChild(AppHelpers.createEmptySpacer(), true);
		// The header text is not passed through translate, unlike the button labels.
		ShadowLabel developTitle = new ShadowLabel(AppContext.skin.headerStyle(), "Developer Functions", (byte) 0);
		list.addChild(AppHelpers.createColorBox(-2130706433, developTitle), false);
		Label developFunctions = UiUtils.createScroll(AppContext.skin, AppContext.skin);
		// The scroll area is placed in an OrientedPanel and gets no content in this constructor.
		OrientedPanel developFunctionsContainer = new OrientedPanel(developFunctions);
		list.addChild(developFunctionsContainer, false);
		Button downloadPropertyButton = new Button(AppContext.skin.getButtonStyle(), LogSettings.logger.translate("Download[i18n]: Download") + "...", null, null);
		// Kind 1 goes with download; upload, add and remove follow as kinds 2, 3 and 4.
		ToolbarAction2 listener1 = new ToolbarAction2(this, (byte) 1);
		downloadPropertyButton.action = listener1;
		// The four row buttons are kept in fields; the Pending button is not.
		this.downloadButton = downloadPropertyButton;
		// These row labels, like the header, are fixed English text.
		TextWidget2 downloadPropertyLabel = new TextWidget2(AppContext.skin.getLabelStyle(), "Translations (.prop/folder): ");
		Content[] downloadPropertyRows = { UiUtils.createRowWithPadding(downloadPropertyLabel, downloadPropertyLabel, -2130706433), AppHelpers.createFixedWidthBox(140, downloadPropertyButton) };
		GameDisplayOptionsPanel downloadPropertyPanel = new GameDisplayOptionsPanel("-.", downloadPropertyRows, (byte) 1);
		list.addChild(downloadPropertyPanel, false);
		Button uploadPropertyButton = new Button(AppContext.skin.getButtonStyle(), LogSettings.logger.translate("Upload[i18n]: Upload") + "...", null, null);
		ToolbarAction2 listener2 = new ToolbarAction2(this, (byte) 2);
		uploadPropertyButton.action = listener2;
		this.uploadButton = uploadPropertyButton;
		TextWidget2 uploadPropertyLabel = new TextWidget2(AppContext.skin.getLabelStyle(), "Translations (.prop/single file): ");
		Content[] uploadPropertyRows = { UiUtils.createRowWithPadding(uploadPropertyLabel, uploadPropertyLabel, -2130706433), AppHelpers.createFixedWidthBox(140, uploadPropertyButton) };
		GameDisplayOptionsPanel uploadPropertyPanel = new GameDisplayOptionsPanel("-.", uploadPropertyRows, (byte) 1);
		list.addChild(uploadPropertyPanel, false);
		Button localeAddButton = new Button(AppContext.skin.getButtonStyle(), "Locale: +", null, null);
		ToolbarAction2 listener3 = new ToolbarAction2(this, (byte) 3);
		localeAddButton.action = listener3;
		this.localeAddButton = localeAddButton;
		TextWidget2 localeAddLabel = new TextWidget2(AppContext.skin.getLabelStyle(), LogSettings.logger.translate("Languages[i18n]: Languages") + ": ");
		Content[] localeAddRows = { UiUtils.createRowWithPadding(localeAddLabel, localeAddLabel, -2130706433), AppHelpers.createFixedWidthBox(140, localeAddButton) };
		GameDisplayOptionsPanel localeAddPanel = new GameDisplayOptionsPanel("-.", localeAddRows, (byte) 1);
		list.addChild(localeAddPanel, false);
		// The remove label uses the minus sign character rather than a hyphen.
		Button localeRemoveButton = new Button(AppContext.skin.getButtonStyle(), "Locale: \u2212", null, null);
		ToolbarAction2 listener4 = new ToolbarAction2(this, (byte) 4);
		localeRemoveButton.action = listener4;
		this.localeRemoveButton = localeRemoveButton;
		// Both locale rows show the same translated Languages label.
		TextWidget2 localeRemoveLabel = new TextWidget2(AppContext.skin.getLabelStyle(), LogSettings.logger.translate("Languages[i18n]: Languages") + ": ");
		Content[] localeRemoveRows = { UiUtils.createRowWithPadding(localeRemoveLabel, localeRemoveLabel, -2130706433), AppHelpers.createFixedWidthBox(140, localeRemoveButton) };
		GameDisplayOptionsPanel localeRemovePanel = new GameDisplayOptionsPanel("-.", localeRemoveRows, (byte) 1);
		list.addChild(localeRemovePanel, false);
		OptionPanel optionPanel = new OptionPanel(AppContext.skin.panelStyle(), null, null, null);
		optionPanel.title = LogSettings.logger.translate("Administration[i18n]: Administration");
		// The list is padded by 8 on the left and placed in a filled box sized 420 by 300.
		optionPanel.setContent(AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(8, list), 420, 300));
		// Stored so attachTo can add this panel.
		this.rootPanel = optionPanel;
	}
}
