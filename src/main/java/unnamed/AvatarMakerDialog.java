package unnamed;

/**
 * Builds an "Avatar Makers" window: a picker row with a caption, a scroll area, and a list backed
 * by the profile source.
 */
public final class AvatarMakerDialog extends BaseAction
{
	public static final TaskFactory ID_FACTORY = new TaskFactory((byte) 18);
	public static final TaskFactory TYPE = ID_FACTORY;
	
	public final PlayerSetupScreen makerSource;
	public final OptionPanel makersPanel;
	public NetworkComponentsProvider listener;
	public final ScrollBar makerList;
	public final TextLabel4 avatarView;
	/**
	 * The status rows that a confirmed editor adds to (TaskCallback10 kind 21: a new row with no refresh
	 * interval, as PlayerSetupScreen.addEntry builds one; a row's own scheduler updates it instead).
	 */
	public PlayerSetupScreen statusList;
	/**
	 * Both boxes use 4-pixel spacing. avatarRow is nested inside imageRow in the constructor, and
	 * imageRow is what the window finally shows.
	 */
	public final BoxLayoutPanel imageRow = UiFactory.createVerticalBoxSpaced(4);
	public final BoxLayoutPanel avatarRow = UiFactory.createVerticalBoxSpaced(4);

	public AvatarMakerDialog(final Context4 context)
	{
		// Invoke the parent constructor.
		super(context, (byte)9);
		
		// Maker content.
		this.imageRow.addChild(this.avatarRow, false);
		
		// Add the picker.
		// - Register an observer to listen for picker action.
		final ConfigPanel2 selectPicker = new ConfigPanel2((RotatingButtonScreen)context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.MAKE);
		selectPicker.payload = new ActionHandler7(this, (byte)23);
		// Create the picker row.
		final Spacer hLeftSpacer = UiFactory.createEmptySpacer();
		final Label makerCaption = new Label(
			ActionHandler.DEFAULT_THEME.newGradientLayer(),
			Formatter.format(Localizer.logger, "AddAvatar[i18n]: Add Avatar", new StringBuilder(), ":")
			);
		final AlignedLayout horizontalLeftMiddle = UiFactory.createLeftMiddleBox(makerCaption);
		final ColorBox avatarPickerConstraint = UiFactory.createColorBox(0x80FFFFFF, horizontalLeftMiddle);
		
		final Element2[] colHolders = new Element2[] { hLeftSpacer, avatarPickerConstraint, selectPicker };
		// Column spec "-.." has one character per entry of colHolders: spacer, captioned colour
		// box, picker. Both must keep the same length.
		final ColumnLayout holderColumn = new ColumnLayout("-..", colHolders, (byte) 1);
		final int MAKER_MARGIN_TOP = 24;
		
		// The acutal picker row margin layer.
		this.avatarRow.addChild(UiFactory.createThickSeparator(UiFactory.createTopPaddingBox(MAKER_MARGIN_TOP, holderColumn)), false);
		
		this.avatarRow.addChild(new OrientedPanel(UiUtils.createScroll(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME), Orientation.HORIZONTAL), false);
		this.avatarView = new TextLabel4( UiUtils.createSpacer(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME) );
		
		this.makerSource = new PlayerSetupScreen((ProfileSource)context.get(ProfileSource.PROFILE_KEY), (byte)26);
		// The same list, under the name the avatar editor adds a new maker's status row by.
		this.statusList = this.makerSource;
		this.makerList = new ScrollBar( GameUtils2.createListStyle(ActionHandler.DEFAULT_THEME, ActionHandler.DEFAULT_THEME), this.makerSource);
		
		// Setup main window.
		this.makersPanel = new OptionPanel( ActionHandler.DEFAULT_THEME.newRoundedLayer(), null, null, null);
		this.makersPanel.title = Localizer.logger.get("AvatarMakers[i18n]: Avatar Makers");
		
		// The content is limited to the 500 and 800 bounds with a 10 margin.
		this.makersPanel.setContent(UiFactory.createAlignedBox(500,800,10, this.imageRow));
	}

	@Override
	public final void addContents(final UiHost mainView, final int viewProfile, final int availableApps)
	{
		// Only the prepared window is added. The host arguments are ignored.
		mainView.add(this.makersPanel);
	}



}
