/*
 * Builds a turn status screen from two alternative panels: a left panel with nation, turn, a map
 * overlay and four control buttons, and a right panel with a Turn caption, the turn number and a
 * date. createView creates the labels and two slide transitions, whose minus and plus buttons swap
 * between the panels; onInit adds the map and the button row below it to the left panel.
 * refreshValues then copies turn, nation, date and time-left data from the session into the
 * labels, the alert sound and the map. It dereferences the labels, so createView must run before
 * it, and it skips the map until onInit has run.
 */
package unnamed;

public final class TurnInfoPanel extends BaseScreen2 {

    public MapOverlay mapView;
    public TextWidget2 turnLabel, dateLabel, nationLabel, unitCountLabel;
    public BoardPanel secondButton, fourthButton, thirdButton;
    public BoardPanel firstButton;
    
    /**
     * Starts at Long.MIN_VALUE, so any first reading above it is stored as a rise and cannot
     * trigger the alert.
     */
    public long lastAlertTime = Long.MIN_VALUE;
    
    public final ChildContainer leftPanel, rightPanel;
    
   	/**
   	 * Last turn marker written to the labels; null forces the next refreshValues to rewrite them.
   	 */
   	public TurnMarker cachedState;

	public final ScreenContext context, owner;

	public final boolean showOffsets;

    /**
     * Both containers exist from construction on, so createView and onInit can place children in
     * them in either order.
     */
    public TurnInfoPanel(ScreenContext context) {
        super();
        // The session setting is read once, so the final field keeps it.
        final boolean showOffsets = NavigationController.getSession().showOffsets;
        this.context = context;
        this.showOffsets = showOffsets;
        this.leftPanel = new ChildContainer(PanelLayout.DEFAULT, 16);
        this.rightPanel = new ChildContainer(PanelLayout.DEFAULT, 16);
        this.owner = context;
    }

    @Override
    public Content createView() {
        ActionTask7 topPanel = new ActionTask7(this, new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.ofSize(0, 0),
            new MarginWrapper(new NinePatchPainter((((SessionResources) this.game.resources).panelImage), 0, 88, 105, ((RefCountedBitmap) (((SessionResources) this.game.resources).panelImage)).width, 0, 93, 114, ((RefCountedBitmap) (((SessionResources) this.game.resources).panelImage)).height, true, true), 0, 0, 0, 28)
        )), (byte) 0);
        ActionTask7 bottomPanel = new ActionTask7(this, new ResourceHolder(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.ofSize(65, 230),
            new MarginWrapper(new SplitLayout((((SessionResources) this.game.resources).tabImage), 0, ((RefCountedBitmap) (((SessionResources) this.game.resources).tabImage)).width, 0, 45, 66, ((RefCountedBitmap) (((SessionResources) this.game.resources).tabImage)).height, true, (byte) 1), 0, 0, 0, 0)
        )), (byte) 1);
        // The labels below are new widgets, so clearing the cache makes the next refreshValues
        // fill them even if the turn has not changed.
        this.cachedState = null;
        final TextMeasurer labelFont = AppContext.theme.defaultFont();

        final TextStyle boldStyle = TextStyle.create();
        boldStyle.setBold(true);
        // Title font scaled to 13.0 in bold, shared by the nation and turn-number labels; the turn
        // and date labels share a plain layout of the unscaled title font.
        final CachedTextLayout boldLayout = CachedTextLayout.of(ScaledFont.of(AppContext.theme.getTitleFont(), 13.0F), boldStyle);
        
        this.nationLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0),
            boldLayout,
            0xFF000000, FitMode.CENTRED, FitMode.POPULAR, false))
        );
        this.unitCountLabel = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0),
            boldLayout,
        0xFF000000, FitMode.CENTRED, FitMode.POPULAR, false)));

        final TextStyle plainStyle = TextStyle.create();
        plainStyle.setBold(false);
        final CachedTextLayout plainLayout = CachedTextLayout.of(AppContext.theme.getTitleFont(), plainStyle);

        this.turnLabel = new TextWidget2(
            new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), 
                plainLayout,
            0xFFD0D0D0, FitMode.POPULAR, FitMode.POPULAR, false)));
        this.dateLabel = new TextWidget2(
            new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), 
                plainLayout,
            0xFFD0D0D0, FitMode.POPULAR, FitMode.POPULAR, false)));

        ClockAdapter soundPlayer = new ClockAdapter(this);
		ContinentSelector text = new ContinentSelector(soundPlayer, false);
		ContinentSelector text2 = new ContinentSelector(soundPlayer, false);

        final Easing slideEasing = StatePlay.POPPER_LIMIT;
        final PanelTransition backTrans = new PanelTransition(
            SlideTransition.create(500L, slideEasing, 270));
        final PanelTransition fwdTrans = new PanelTransition(
            SlideTransition.create(500L, slideEasing, 270));
        // skipTransition is raised before each initial setChild, and the two flags passed are
        // complementary (!showOffsets here, showOffsets for the bottom panel), so the stored
        // setting decides between the two panels.
        backTrans.skipTransition = true;
        backTrans.setChild(topPanel, ! showOffsets);
        Button button = new Button(String.valueOf('\u2212'));
        // The minus button hands over from backTrans to fwdTrans and the plus button does the
        // reverse; the byte 0 or 1 is the only other difference between the two tasks.
        button.action = new ToggleSettingTask(this, backTrans, fwdTrans, (byte) 0);
        fwdTrans.skipTransition = true;
        fwdTrans.setChild(bottomPanel, showOffsets);
        Button button2 = new Button(String.valueOf('+'));
        button2.action = new ToggleSettingTask(this, fwdTrans, backTrans, (byte) 1);

        // Boxes are given as x, y, width, height; the minus button at x 193 overlaps the right end
        // of the turn row.
        this.leftPanel.placeWithBounds(AppContext.createStyledBox(Tags.TAG_50, this.nationLabel), 71, 9, 112, 30);
        this.leftPanel.placeWithBounds(AppHelpers.createLeftPaddingBox(24, this.turnLabel), 11, 35, 220, 25);
        this.leftPanel.placeWithBounds(AppHelpers.createLeftTopBox(text), 12, 56, 220, 25);
        this.leftPanel.placeWithBounds(button, 193, 34, 37, 37);

        TextWidget2 label = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0),
            AppContext.theme.getBodyFont(),
            0xFF000000, FitMode.CENTRED, FitMode.POPULAR, false)));
        label.setText(Localizer.current.translate("Turn[i18n]: Turn"));
        this.rightPanel.placeWithBounds(label, 25, 11, 41, 20);
        this.rightPanel.placeWithBounds(
            AppContext.createStyledEdgeBox(Tags.TAG_50, this.unitCountLabel, CompassDirection.SOUTH, 0, 0),
        25, 26, 41, 30);
        this.rightPanel.placeWithBounds(AppHelpers.createLeftPaddingBox(24, this.dateLabel), 71, 11, 170, 25);
        this.rightPanel.placeWithBounds(AppHelpers.createLeftTopBox(text2), 70, 32, 170, 25);
        
        topPanel.setContent(AppHelpers.createPaddingBox(this.leftPanel, 250, 0));
        // The bottom panel stacks the plus button, a gap of 4 and the right panel inside a scroll
        // panel rotated by 270 degrees.
        bottomPanel.setContent(new GameDisplayOptionsPanel("...", new Content[] {
            AppHelpers.createPaddedBox(
                AppHelpers.createLeftBottomBox(AppHelpers.createVerticalBoxSized(4,
                    AppHelpers.createSizedBox(button2, 37, 37))),
                0, 0, 32, -42),
            AppHelpers.createVerticalSpacer(4),
            AppHelpers.createScrollPanel(AppHelpers.createPaddingBox(this.rightPanel, 240, 0), Rotation.DEG_270)},
        (byte) 2));

        final ChildLayoutPanel transitions = AppHelpers.createVerticalBoxOf(
            AppHelpers.createLeftTopBox(backTrans),
            AppHelpers.createLeftTopBox(fwdTrans));
        return new GameDisplayOptionsPanel("..", new Content[] {
            new PlaceholderElement(
                new PriorityCalculator(transitions, (byte) 2)),
            transitions}, (byte) 2);
    }

    @Override
    public void onInit() {
        this.mapView = new MapOverlay((ViewHost) super.getSession(), new ClockAdapter(this));
        final Layout2 mapMode = Layout2.NATION;
        final ModelState renderer = this.mapView.renderer;
        // switch the overlay mode only when it differs
        if(mapMode != ((MapLayer) renderer.view).style) {
            renderer.setMode(mapMode);
        }
        final MapModel viewSize = ((ViewHost) super.getSession()).getMap();
        final DefaultLayout stack = new DefaultLayout(mapView, false);
        final Fraction aspect = Fraction.of(viewSize.grid.height, viewSize.grid.width);
        // Scales the map to a fixed width of 223 while keeping the grid's aspect; the product is
        // taken in long so 223 times the numerator cannot overflow int, and integer division
        // rounds down. Example: a grid 100 wide and 50 high gives 111.
        int height = (int) ((long) 223 * aspect.numerator / aspect.denominator);
        this.leftPanel.placeWithBounds(stack, 9, 86, 223, height);
        // The button row starts 5 below the map's bottom edge (map top 86, plus height, plus 5);
        // with height 111 the buttons sit at y 202.
        height = 91 + height;
        // Each button takes a 22 by 22 cell from the icon sheet (x 66, 22, 0, 44 in turn) and a
        // GameControlAction code (1, 2, 3, 0), at x 14, 78, 131 and 184 across the row.
        this.firstButton = new BoardPanel(((SessionResources) this.game.resources).buttonImage, new ImageDrawable(66, 0, 22, 22, ((SessionResources) this.game.resources).iconSheet), (byte) 2);
        firstButton.action = new GameControlAction(this, (byte) 1);
        this.leftPanel.placeWithBounds(firstButton, 14, height, 53, 48);
        this.secondButton = new BoardPanel(((SessionResources) this.game.resources).buttonImage, new ImageDrawable(22, 0, 22, 22, ((SessionResources) this.game.resources).iconSheet), (byte) 2);
        this.secondButton.action = new GameControlAction(this, (byte) 2);
        this.leftPanel.placeWithBounds(this.secondButton, 78, height, 53, 48);
        this.thirdButton = new BoardPanel(((SessionResources) this.game.resources).buttonImage, new ImageDrawable(0, 0, 22, 22, ((SessionResources) this.game.resources).iconSheet), (byte) 2);
        this.thirdButton.action = new GameControlAction(this, (byte) 3);
        this.leftPanel.placeWithBounds(this.thirdButton, 131, height, 53, 48);
        this.fourthButton = new BoardPanel(((SessionResources) this.game.resources).buttonImage, new ImageDrawable(44, 0, 22, 22, ((SessionResources) this.game.resources).iconSheet), (byte) 2);
        this.fourthButton.action = new GameControlAction(this, (byte) 0);
        this.leftPanel.placeWithBounds(this.fourthButton, 184, height, 53, 48);
	}

	@Override
	public ViewHost getSession() {
		return (ViewHost) super.getSession();
	}

    public void refreshValues() {
        final TurnMarker turnState = ((ViewHost) super.getSession()).getTurn();
        // Labels are rewritten only when the session's marker is not equal to the cached one or
        // the cache was cleared; the turn and date labels both receive getTurnText.
        if(this.cachedState == null || ! this.cachedState.equals(turnState)) {
            this.cachedState = turnState;
            this.turnLabel.setText(((ViewHost) super.getSession()).getTurnText());
            this.nationLabel.setText(this.cachedState.describe(((ViewHost) super.getSession()).getNationInfo()));
            this.dateLabel.setText(((ViewHost) super.getSession()).getTurnText());
            this.unitCountLabel.setText(String.valueOf(this.cachedState.turn));
        }

        long alertValue = ((ViewHost) super.getSession()).getTimeLeft();
        // A rising reading, such as a reset timer, is stored and re-arms the alert. Example: with
        // 16000 stored, 14000 plays the sound and pins the stored value to 15000; 13000 next does
        // not play, since 15000 is not above 15000; a jump to 60000 re-arms it.
        if(alertValue > this.lastAlertTime) {
            this.lastAlertTime = alertValue;
        }
        else {
            // play the alert once when the remaining time falls to 15000 or below
            if(alertValue <= 15000L && this.lastAlertTime > 15000L) {
                ((SessionResources) this.game.resources).alertSound.play();
                this.lastAlertTime = 15000L;
            }
        }
        
        // mapView is created only in onInit; once it exists, the overlay receives the current
        // world and player on every call, not only when the turn changes.
        if(this.mapView != null) {
            this.mapView.setUnit((GameWorld) ((ViewHost) super.getSession()).getWorld());
            this.mapView.setDrawer(((ViewHost) super.getSession()).getPlayer());
        }
    }

    /**
     * The clock that the map overlay animates by (through ClockAdapter): the platform's. Not named
     * getTimer, which the session interface (Drawable2) gives the store platform under.
     */
    public final PlatformBase getPlatformClock() {
        return GameContext.platform();
    }
}
