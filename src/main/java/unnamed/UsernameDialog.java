/*
 * Builds a username editor dialog inside the constructor. A vertical box spaced by 8 holds, in
 * order: a coloured name field in a four-sided box, an expanding spacer, a bottom-centred username
 * input padded 20 on each side, a row pairing a translated "Display Name: " caption with
 * displayNameLabel, and a 20-pixel spacer. The box is placed in a 400 by 190 filled box and set as
 * the content of a Dialog titled "Username Editor", which has one Confirm button handled by a
 * CommandHandler of kind 28. onShow only hands that dialog to the layout. The selection, listener
 * and tab fields are left unset by the constructor.
 */
package unnamed;

public final class UsernameDialog extends CoinsScreenBase {
	public final TextWidget2 nameField;
	public final TextBuffer usernameField;
	public final ShadowLabel displayNameLabel;
	public PlayerKickHandler selection;
	public SessionState2 listener;
	public final Dialog editDialog;
	public NetworkComponentsProvider tab;
	public static final StageFactory2 LAYOUT_INFO = new StageFactory2((byte) 10);

	public UsernameDialog(IconLinkResolver resolver) {
		super(resolver, (byte) 9);
		BoxLayoutPanel box = UiFactory.createVerticalBoxSpaced(8);
		SelectionPanel gradientLayer = AppContext.THEME.newGradientLayer();
		this.nameField = new TextWidget2(gradientLayer);
		// The same colour value is used again for the caption box, so the name box and the caption
		// share one tint.
		ComponentHandle nameBox = UiFactory.createFourSidedBox(8, UiFactory.createColorBox(-2130706433, this.nameField));
		box.addChild(nameBox, false);
		// This is the only child added with a true flag, unlike the fixed-size rows.
		box.addChild(UiFactory.createEmptySpacer(), true);
		LabelPanel circleLayer = AppContext.THEME.newCircleLayer();
		int[] sizes = MathUtils.DEFAULT_SIZES;
		// Starts with empty text and the argument 32.
		this.usernameField = new TextBuffer(circleLayer, "", 32);
		this.usernameField.setDirection(FitMode.POPULAR);
		ComponentHandle paddedBox = UiFactory.createPaddedBox(this.usernameField, 20, 20, 0, 0);
		AlignedLayout centeredBox = UiFactory.createCenterBottomBox(paddedBox);
		box.addChild(centeredBox, false);
		SettingsView headerBlock = AppContext.THEME.newHeaderBlock();
		this.displayNameLabel = new ShadowLabel(headerBlock);
		SettingsView captionBlock = AppContext.THEME.newHeaderBlock();
		StringBuilder builder = new StringBuilder();
		// The caption is the default-language translation followed by ": ", built through the
		// fresh builder.
		String caption = Formatter.formatWithSuffix(LogSettings.logger, "DisplayName[i18n]: Display Name", builder, ": ");
		ShadowLabel captionLabel = new ShadowLabel(captionBlock, caption, (byte) 0);
		ColorBox captionBox = UiFactory.createColorBox(-2130706433, captionLabel);
		Content[] rowItems = new Content[]{captionBox, this.displayNameLabel};
		Object optionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
		GameDisplayOptionsPanel row = new GameDisplayOptionsPanel(".-", rowItems, (byte) 1);
		paddedBox = UiFactory.createPaddedBox(row, 25, 25, 0, 0);
		box.addChild(paddedBox, false);
		Content spacer = UiFactory.createVerticalSpacer(20);
		box.addChild(spacer, false);
		ThemeFactory theme = AppContext.THEME;
		DialogNode stack = UiUtils.createStack(theme, theme);
		String title = LogSettings.logger.translateDefault("UsernameEditor[i18n]: Username Editor");
		CharSequence[] buttons = new CharSequence[]{LogSettings.logger.translateDefault("Confirm[i18n]: Confirm")};
		this.editDialog = new Dialog(stack, title, buttons);
		Dialog dialog = this.editDialog;
		// The confirm handler is attached to the dialog before its content is set.
		CommandHandler confirmHandler = new CommandHandler(this, (byte) 28);
		dialog.listener = confirmHandler;
		SizedContainer content = UiFactory.createFilledBox(box, 400, 190);
		dialog.setContent(content);
	}

	/**
	 * The x and y arguments are ignored; the dialog is shown as the layout places it.
	 */
	@Override
	public final void onShow(TextLayout2 layout, int x, int y) {
		layout.show(this.editDialog);
	}
}
