package unnamed;

public final class EditMenuFactory extends BaseScreen2 {
	public GameOptionsPanel statusPanel;
	public SizeLimitedWrapper redoAction;
	public SizeLimitedWrapper disjoinAction;
	public SizeLimitedWrapper viewAction;

	public ComponentHandle toolbar;
	public AlignedLayout contentRoot;
	public final EditContext context;
	public final BoxLayoutPanel items;

	public EditMenuFactory(final EditContext context) {
		super();
		this.context = context;
		// The row gets 16 spacing between children.
		items = AppHelpers.createHorizontalBoxSpaced(16);
	}

	@Override
	public final Content createView() {
		final var sheet = ((SessionResources) game.resources).rayBuffer;

		final var marginV = Insets2.of(14, 16, 18, 24);
		final var baseBox = BoxSize.of(250, 0);
		final var body = new NinePatchPainter(sheet, 0, 33, 113, 143, 0, 46, 48, 85, false, true);
		final var details = new MarginWrapper(body, 0, 67, 0, 0);
		final var icon = new ImageDrawable(143, 0, 80, 85, sheet);
		final var rightLabel = new CellLayout(icon, Alignment2.RIGHT, VerticalAlign.MIDDLE);
		final var textStack = GameUtils.overlay(details, rightLabel);
		final var style = new StyledPanel(marginV, baseBox, textStack);
		final var frame = new ResourceHolder(style);
		// The nine-patch body, icon and margins all draw from one sheet, and the panel wraps that
		// framed style.
		final LayoutPanel panel = new LayoutUpdater(this, frame, (byte) 2);

		// actions
		final var handle = new ResourceHandle(this);
		this.statusPanel = new GameOptionsPanel(handle, true);
		{
			final var button = new Button(LogSettings.INSTANCE.translate("Redo[i18n]: Redo"));
			button.action = new MenuActionTask2(this, (byte) 0);
			this.redoAction = AppHelpers.createFixedWidthBox(110, button);
		}
		{
			final var button = new Button(LogSettings.INSTANCE.translate("Disjoin[i18n]: Disjoin"));
			button.action = new MenuActionTask2(this, (byte) 1);
			this.disjoinAction = AppHelpers.createFixedWidthBox(110, button);
		}
		// The view button is created only when the game has an active request (as the lobby's);
		// otherwise viewAction stays null and is left out of the row.
		if (((ViewHost) getSession()).getActiveRequest() != null) {
			final var button = new Button(LogSettings.INSTANCE.translate("View[i18n]: View"));
			button.action = new MenuActionTask2(this, (byte) 2);
			this.viewAction = AppHelpers.createFixedWidthBox(110, button);
		}
		{
			final var button = new Button(String.valueOf('\u27b2'));
			button.action = new MenuActionTask2(this, (byte) 3);
			// Children are added in display order: spacer, status, spacer, redo, disjoin, optional
			// view, then leave.
			items.addChild(AppHelpers.createHorizontalSpacer(7), false);
			items.addChild(AppHelpers.createLeftMiddleBox(statusPanel), false);
			items.addChild(AppHelpers.createHorizontalSpacer(2), false);
			items.addChild(redoAction, false);
			items.addChild(disjoinAction, false);
			if (viewAction != null) {
				items.addChild(viewAction, false);
			}
			// The leave label ends with "..." after the translated text.
			final String leaveLabel = Formatter.appendTranslation(LogSettings.INSTANCE, "LeaveGame[i18n]: Leave Game", new StringBuilder(), "...");
			items.addChild(AppHelpers.createFilledBox(new HoverTextNode(button, leaveLabel), 46, 46),
						   false);
		}

		// game options popup
		final PopupScreen popupScreen = new PopupScreen((ViewHost) getSession(), ClientState.session, new ColumnLayout());
		popupScreen.callback = new ResourceHandle(this);
		items.addChild(AppHelpers.createHorizontalSpacer(13), false);
		final Button optionsButton = new BoardPanel(((SessionResources) game.resources).headerBuffer);
		optionsButton.action = new ShowTaskAction(popupScreen, (byte) 1);
		items.addChild(
				AppHelpers.createRightTopBox(AppHelpers.createPaddedBox(new HoverTextNode(optionsButton, LogSettings.INSTANCE.translate("GameOptionsPanel[i18n]: Game options panel.")), 0, 0, -8, -10)), false);

		panel.setContent(AppHelpers.createFillXMiddleBox(items));

		// An empty cell sized by the room the screen leaves beside the panel goes before the panel.
		final var dropdown = new ColumnLayout("..", new Content[] {
				new PlaceholderElement(new OffsetCalculator(panel, (byte) 5)),
				panel
		}, (byte) 1);
		contentRoot = AppHelpers.createLeftTopBox(dropdown);
		// Returns the toolbar and keeps it in a field, which also records the content root.
		return this.toolbar = new ComponentHandle(EmptyLayout.INSTANCE, contentRoot);
	}

	/**
	 * The game that this toolbar works on (its play state's session): the toolbar's layout enables
	 * and shows its buttons by that game's selection, status and links.
	 */
	public final EditedGame getEditor() {
		if (editor == null || editor.host != getSession()) {
			editor = new EditedGame((ViewHost) getSession());
		}
		return editor;
	}

	/** The game that getEditor last returned, kept while the play state's session stays the same. */
	public EditedGame editor;

	/** The platform's clock, the time source that the toolbar's status panel counts by. */
	public final PlatformBase getClock() {
		return GameContext.getClock();
	}
}
