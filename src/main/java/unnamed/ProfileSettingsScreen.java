/*
 * Builds a profile screen from a group of icon-labelled lines, each with a translated hover
 * tooltip, plus a right-aligned side group holding a disabled settings chooser and lastLoginField.
 * The constructor creates every widget as a final field and assembles the whole tree once, and
 * getContent returns that tree. Every value widget is created without text. The display-name and
 * username lines share one array of five copy actions, each a LabelSource on this screen with
 * kinds 0 to 4.
 */
package unnamed;

public final class ProfileSettingsScreen extends CoinsScreenBase {
	public static final ScreenFactory5 DEFAULTS = new ScreenFactory5((byte)2);
	public SessionState2 profileBinding;
	public final ChoiceController profileSettings;
	public final TextWidget2 lastLoginLabel;
	public final TextWidget2 countryLabel;
	public final TextWidget2 inceptionLabel;
	public final TextWidget2 quoteLabel;
	public final ShadowLabel lastLoginField;
	public final TextWidget2 countryField;
	public final HoverTextNode lastLoginRow;
	public final TextWidget2 countryRow;
	public final HoverTextNode countryRowPanel;
	public final TextWidget2 inceptionField;
	public final TextWidget2 inceptionIcon;
	public final RadialProgressView inceptionSpacer;
	public final HoverTextNode inceptionRow;
	public final TextWidget2 quoteField;
	public final HoverTextNode quoteRow;
	public final ExpandableText websiteField;
	public final HoverTextNode websiteRow;
	public final ExpandableText emailField;
	public final HoverTextNode emailRow;
	public final ChildLayoutPanel content;

	public ProfileSettingsScreen(IconLinkResolver resolver, ProfileIcons icons) {
		super(resolver, (byte)9);
		// The choice controller is bound to whatever the resolver returns for mapViewStyle, cast
		// to MapViewScreen, and starts disabled.
		MapViewScreen mapView = (MapViewScreen)resolver.resolve(MapViewScreen.mapViewStyle);
		this.profileSettings = new ChoiceController(mapView);
		this.profileSettings.setEnabledState(Enabled.DISABLED);
		// Each label gets a fresh theme selection panel; the panel variable is reassigned before
		// every widget, so no two widgets share one.
		SelectionPanel panel = AppContext.theme.createSelectionPanel();
		this.lastLoginLabel = new TextWidget2(panel);
		panel = AppContext.theme.createSelectionPanel();
		this.countryLabel = new TextWidget2(panel);
		panel = AppContext.theme.createSelectionPanel();
		this.inceptionLabel = new TextWidget2(panel);
		panel = AppContext.theme.createSelectionPanel();
		this.quoteLabel = new TextWidget2(panel);
		// lastLoginField is the only ShadowLabel and uses a settings view instead of a selection
		// panel; it is placed in the side group, not in a line.
		SettingsView settingsView = AppContext.theme.createSettingsView();
		this.lastLoginField = new ShadowLabel(settingsView);
		panel = AppContext.theme.createSelectionPanel();
		this.countryField = new TextWidget2(panel);
		// Each line repeats one recipe: a new overlay renderer from the theme passed as both
		// arguments, the line's icon cast to ImageDrawable, a horizontal spacer of 4, the value
		// widget, a GameDisplayOptionsPanel of kind 1 with one pattern character per item, and a
		// HoverTextNode with the translated tooltip.
		ThemeFactory theme = AppContext.theme;
		OverlayRenderer overlay = GameUtils2.createOverlayRenderer(theme, theme);
		ImageDrawable icon = (ImageDrawable)icons.lastLoginIcon;
		// The line tooltipped as last login shows countryField, and createRow receives that same
		// widget as both arguments.
		Content[] items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.countryField, this.countryField)};
		GameDisplayOptionsPanel layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		String tooltip = LogSettings.logger.translate("ProfileLastLoginETC[i18n]: The time of the last time online.");
		this.lastLoginRow = new HoverTextNode(overlay, layout, tooltip);
		panel = AppContext.theme.createSelectionPanel();
		this.countryRow = new TextWidget2(panel);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.countryIcon;
		// The country line shows the widget held in countryRow, while the finished HoverTextNode
		// is stored in countryRowPanel.
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.countryRow, this.countryRow)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileCountryETC[i18n]: The country selected by the user.");
		this.countryRowPanel = new HoverTextNode(overlay, layout, tooltip);
		panel = AppContext.theme.createSelectionPanel();
		this.inceptionField = new TextWidget2(panel);
		((SelectionPanel)this.inceptionField.getModel()).painter = ScaledFont.scaledToWidth(AppContext.theme.getFont(), 22.0F);
		panel = AppContext.theme.createSelectionPanel();
		this.inceptionIcon = new TextWidget2(panel);
		// This spacer is kept as a field, unlike the one after the icon, and sits between
		// inceptionIcon and the padded inception field, making a five-item line with a
		// five-character pattern.
		this.inceptionSpacer = UiFactory.createHorizontalSpacer(4);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.inceptionIcon;
		// The inception field is padded with values 0, 0, -10, -10 before being placed in a
		// left-middle box.
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiFactory.createLeftMiddleBox(this.inceptionIcon), this.inceptionSpacer, UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(this.inceptionField, 0, 0, -10, -10))};
		layout = new GameDisplayOptionsPanel(".....", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileInceptionETC[i18n]: The inception date selected by the user.");
		this.inceptionRow = new HoverTextNode(overlay, layout, tooltip);
		panel = AppContext.theme.createSelectionPanel();
		this.quoteField = new TextWidget2(panel);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.quoteIcon;
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.quoteField, this.quoteField)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileQuoteETC[i18n]: The public quote written by the user.");
		this.quoteRow = new HoverTextNode(overlay, layout, tooltip);
		// Website and email values are link-styled ExpandableText with both strings null, each
		// wrapped in a button layout inside a left-middle box instead of a plain row.
		this.websiteField = new ExpandableText(AppContext.theme.createLinkStyle(), (String)null, (String)null);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.websiteIcon;
		IconView iconView = new IconView(icon);
		RadialProgressView spacer = UiFactory.createHorizontalSpacer(4);
		AlignedLayout linkBox = UiFactory.createLeftMiddleBox(UiFactory.createButtonLayout(this.websiteField));
		items = new Content[]{iconView, spacer, linkBox};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileWebsiteETC[i18n]: The user's website.");
		this.websiteRow = new HoverTextNode(overlay, layout, tooltip);
		this.emailField = new ExpandableText(AppContext.theme.createLinkStyle(), (String)null, (String)null);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.emailIcon;
		iconView = new IconView(icon);
		spacer = UiFactory.createHorizontalSpacer(4);
		linkBox = UiFactory.createLeftMiddleBox(UiFactory.createButtonLayout(this.emailField));
		items = new Content[]{iconView, spacer, linkBox};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ModeratorEmailETC[i18n]: The moderator's email address.");
		this.emailRow = new HoverTextNode(overlay, layout, tooltip);
		// The same array instance is passed to both the display-name and username
		// LabelledItemPanel, so both hold the same five action objects.
		DeferredAction7[] copyActions = new DeferredAction7[]{new DeferredAction7("CopyUsername[i18n]: Copy Username", new LabelSource(this, (byte)0)), new DeferredAction7("CopyDisplayName[i18n]: Copy Display Name", new LabelSource(this, (byte)1)), new DeferredAction7("CopyIDNUM[i18n]: Copy ID#", new LabelSource(this, (byte)2)), new DeferredAction7("CopyLink[i18n]: Copy Link", new LabelSource(this, (byte)3)), new DeferredAction7("CopyLinkRawForm[i18n]: Copy Link (Raw Form)", new LabelSource(this, (byte)4))};
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.displayNameIcon;
		// The line tooltipped as display name shows lastLoginLabel and is wrapped with the copy
		// actions in a LabelledItemPanel.
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.lastLoginLabel, this.lastLoginLabel)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileNameDisplayETC[i18n]: The user's display name.");
		HoverTextNode row = new HoverTextNode(overlay, layout, tooltip);
		LabelledItemPanel displayNamePanel = new LabelledItemPanel(row, copyActions);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.usernameIcon;
		// The username line shows countryLabel through createRowWithPadding, passing the constant
		// -2130706433 that also colors the box around lastLoginField.
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRowWithPadding(this.countryLabel, this.countryLabel, -2130706433)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileNameETC[i18n]: The user's username.");
		row = new HoverTextNode(overlay, layout, tooltip);
		LabelledItemPanel usernamePanel = new LabelledItemPanel(row, copyActions);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.statusIcon;
		// Status and flags lines show inceptionLabel and quoteLabel; both are kept only in locals,
		// the flags line reusing the row variable.
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.inceptionLabel, this.inceptionLabel)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileStatusETC[i18n]: The user's account status.");
		HoverTextNode statusRow = new HoverTextNode(overlay, layout, tooltip);
		theme = AppContext.theme;
		overlay = GameUtils2.createOverlayRenderer(theme, theme);
		icon = (ImageDrawable)icons.flagsIcon;
		items = new Content[]{new IconView(icon), UiFactory.createHorizontalSpacer(4), UiUtils.createRow(this.quoteLabel, this.quoteLabel)};
		layout = new GameDisplayOptionsPanel("..-", items, (byte)1);
		tooltip = LogSettings.logger.translate("ProfileFlagETC[i18n]: The user's account flags.");
		row = new HoverTextNode(overlay, layout, tooltip);
		// Ten lines in fixed order match the ten-character pattern; kind 2 is used only for this
		// group and the side group, kind 1 for every single line.
		items = new Content[]{displayNamePanel, usernamePanel, statusRow, row, this.lastLoginRow, this.countryRowPanel, this.inceptionRow, this.quoteRow, this.websiteRow, this.emailRow};
		layout = new GameDisplayOptionsPanel("..........", items, (byte)2);
		AlignedLayout detailsBox = UiFactory.createFillXTopBox(layout);
		// Side group: the settings chooser padded with -5 on two sides, a vertical spacer of 5,
		// then lastLoginField centered in a color box.
		items = new Content[]{UiFactory.createLeftTopBox(UiFactory.createPaddedBox(this.profileSettings, -5, 0, -5, 0)), UiFactory.createVerticalSpacer(5), UiFactory.createCenterMiddleBox(UiFactory.createColorBox(-2130706433, this.lastLoginField))};
		layout = new GameDisplayOptionsPanel("...", items, (byte)2);
		AlignedLayout sideBox = UiFactory.createRightTopBox(layout);
		// Details fill the width at the top and the side group is aligned right at the top; both
		// are combined into content, which getContent returns.
		this.content = UiFactory.createVerticalBoxOf(detailsBox, sideBox);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}
}
