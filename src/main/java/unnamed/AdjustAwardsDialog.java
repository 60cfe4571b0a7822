package unnamed;

public final class AdjustAwardsDialog extends CoinsScreenBase {
	public static final ByteEnumType TYPE = new ByteEnumType((byte) 28);
	/** The same type, under the name the award picker opens it by. */
	public static final ByteEnumType KEY = TYPE;

	public final Dialog dialog;

	public final SelectBox awardField;
	public final TextBuffer countField;

	public IdentifiedObjectList primaryButton, secondaryButton;

	public DispatchTask4 listener;
	public MapTexture controller;
	public NetworkComponentsProvider panel;
	/**
	 * The awards the award field lists, in the field's order: Adjust applies the one at the
	 * field's selected index (CommandHandler kind 5). Set by the opener with the field's rows.
	 */
	public IdentifiedObjectList accounts;
	/**
	 * The award list of the screen the dialog was opened from: once an award is adjusted, the
	 * stats screen of its selected row is refreshed (TaskCallbackImpl kind 20). Set by the opener.
	 */
	public BaseContainerView pane;
	/**
	 * The search's matching awards, as the award search answered them (SwitchCallback kind 12
	 * sets it beside the template list).
	 */
	public IdentifiedObjectList results;

    public AdjustAwardsDialog(final IconLinkResolver context) {
        super(context, (byte) 9);

		// Rows are stacked with 8 pixels between them; each row adds its own 8-pixel spacers on
		// the left and right.
		final BoxLayoutPanel layoutBox = AppHelpers.createVerticalBoxSpaced(8);

        layoutBox.addChild(AppHelpers.createFourSidedBox(8, new TextWidget2(AppContext.INSTANCE.getLabelFont(), LogSettings.instance.translate("AwardChangeApplyETC[i18n]: Select the award change to apply to the user."))), false);
        // This spacer is added with the flag set to true, while every other child gets false, so
        // it alone takes up the spare vertical space between the prompt and the fields.
        layoutBox.addChild(AppHelpers.createEmptySpacer(), true);

        this.awardField = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), 64);
        this.awardField.setDefaultPlaceholder();
		// The award list's popup calls back into this dialog through a dispatch object tagged 25.
		this.awardField.popupController = new DispatchTask4(this, (byte) 25);

		final Content awardSpacer = AppHelpers.createHorizontalSpacer(8);
		final TextWidget2 awardLabel = new TextWidget2(AppContext.INSTANCE.getLabelFont(), Formatter.appendTranslated(LogSettings.instance, "Award[i18n]: Award", new StringBuilder(), ": "));

        // Both field rows share the ".-.." pattern and a 250-wide box so that the award and count
        // inputs line up in one column.
        layoutBox.addChild(
                new GameDisplayOptionsPanel(
                        ".-..",
                        new Content[]{
                                awardSpacer,
                                UiUtils.createRowWithPadding(awardLabel, awardLabel, -2130706433),
                                AppHelpers.createFixedWidthBox(250, this.awardField),
                                AppHelpers.createHorizontalSpacer(8)
                        },
                        (byte) 1
                ),
                false
        );

        // The count field is created with a size argument of 7.
        this.countField = new TextBuffer(AppContext.INSTANCE.getTextFieldStyle(), 7);
        this.countField.setFitMode(FitMode.POPULAR_OPPOSITE);

		final Content countSpacer = AppHelpers.createHorizontalSpacer(8);
		final TextWidget2 countLabel = new TextWidget2(AppContext.INSTANCE.getLabelFont(), Formatter.appendTranslated(LogSettings.instance, "Count[i18n]: Count", new StringBuilder(), ": "));

        layoutBox.addChild(
                new GameDisplayOptionsPanel(
                        ".-..",
                        new Content[]{
								countSpacer,
								UiUtils.createRowWithPadding(countLabel, countLabel, -2130706433),
								AppHelpers.createFixedWidthBox(250, this.countField),
								AppHelpers.createHorizontalSpacer(8)
                        },
                        (byte) 1
                ),
                false
        );

        final DialogNode content = UiUtils.createStack(AppContext.INSTANCE, AppContext.INSTANCE);

		this.dialog = new Dialog(content);
		this.dialog.title = LogSettings.instance.translate("AdjustAwards[i18n]: Adjust Awards");
		// The layout is placed in a fixed 390 by 180 box, so more rows or longer translated text
		// must still fit inside it.
		this.dialog.setContent(AppHelpers.createFilledBox(layoutBox, 390, 180));
		// The button texts are listed in order, Adjust first and then Cancel; the action handler
		// below receives presses in that order.
		this.dialog.setTexts(new CharSequence[]{ LogSettings.instance.translate("Adjust[i18n]: Adjust"), LogSettings.instance.translate("Cancel[i18n]: Cancel") });
        this.dialog.listener = new CommandHandler(this, (byte) 5);
    }

	@Override
	public final void render(final TextLayout2 layoutHelper, final int translateX, final int translateY) {
		layoutHelper.draw(this.dialog);
	}
}
