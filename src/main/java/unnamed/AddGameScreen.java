package unnamed;

public final class AddGameScreen extends CoinsScreenBase {
   public static final ByteEnumType CODEC = new ByteEnumType((byte)5);
   public static final ByteEnumType TYPE = CODEC;
   public static final ByteEnumType DEFAULT_STATE = CODEC;
   public final BoxLayoutPanel topRow;
   public final OptionPanel root;
   public final ScrollBar view;
   public final BoxLayoutPanel bottomRow;
   public final ScopedView matchmaker;
   public final TextLabel4 pool;
   /** The box the screen's rows sit in, where the loading label and the list view take turns. */
   public final BoxLayoutPanel layout;
   public NetworkComponentsProvider player;
   public Group2[] options;
   public IdentifiedItem3[] slots;
   /**
    * The make button, shown only to players who may add games: hidden while the lists load
    * (ActionTask kind 1) and shown again by the load's completion (CallbackTask kind 6) when the
    * player's rights allow. The completion reads it as adminControls.
    */
   public final ConfigPanel2 overlay;
   public final ConfigPanel2 adminControls;
   /** The layout box, under the name the load's completion reads it by. */
   public final BoxLayoutPanel container;
   /** The pool (loading) label, under the name the load's completion takes it out by. */
   public final TextLabel4 placeholder;
   /** The pool (loading) label, under the name the load's failure (CallbackTask kind 6) hides it by. */
   public final TextLabel4 spinner;

   /**
    * The whole tree is built once in the constructor, and onLayout only shows root.
    */
   public AddGameScreen(IconLinkResolver resolver) {
      super(resolver, (byte)9);
      this.topRow = AppHelpers.createColumn(4);
      this.bottomRow = AppHelpers.createColumn(4);
      this.layout = this.bottomRow;
      this.container = this.layout;
      // bottomRow is nested inside topRow, and everything after this is added to bottomRow.
      this.topRow.addChild(this.bottomRow, false);
      RotatingButtonScreen battleScreen = (RotatingButtonScreen)resolver.getCachedFont(RotatingButtonScreen.FACTORY);
      ConfigPanel2 makeButton = new ConfigPanel2(battleScreen, ButtonStyle.MAKE);
      // Pressing the make button runs TaskHandler kind 26 with this screen.
      makeButton.payload = new TaskHandler(this, (byte)26);
      this.overlay = makeButton;
      this.adminControls = makeButton;
      Spacer spacer = AppHelpers.createEmptySpacer();
      SelectionPanel labelStyle = AppContext.theme.labelStyle();
      StringBuilder builder = new StringBuilder();
      String title = Formatter.format(Localizer.logger, "AddGame[i18n]: Add Game", builder, ":");
      TextWidget2 titleLabel = new TextWidget2(labelStyle, title);
      // The header row holds a spacer, the title at 0x80 alpha white, and the make button.
      Content[] header = {spacer, AppHelpers.withColor(-2130706433, AppHelpers.wrap(titleLabel)), makeButton};
      this.bottomRow.addChild(AppHelpers.createThickSeparator(AppHelpers.createTopPaddingBox(24, new GameDisplayOptionsPanel("-..", header, (byte)1))), false);
      ThemeFactory theme = AppContext.theme;
      OrientedPanel divider = new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL);
      this.bottomRow.addChild(divider, false);
      ThemeFactory spacerTheme = AppContext.theme;
      // The pool label and the scrolling view are created here, but neither is added to the layout
      // tree.
      this.pool = new TextLabel4(UiUtils.createSpacer(spacerTheme, spacerTheme));
      this.placeholder = this.pool;
      this.spinner = this.pool;
      SelectionScreen selectionScreen = (SelectionScreen)resolver.resolve(SelectionScreen.DEFAULT_ITEM_STYLE);
      this.matchmaker = new ScopedView(selectionScreen);
      ThemeFactory scrollTheme = AppContext.theme;
      ScrollPane scrollPane = GameUtils2.createScrollPane(scrollTheme, scrollTheme);
      this.view = new ScrollBar((Layout)scrollPane, (Content)this.matchmaker);
      this.root = new OptionPanel(AppContext.theme.panelStyle(), null, null, null);
      this.root.title = Localizer.logger.translate("Matchmaker[i18n]: Matchmaker");
      // The screen content is limited to 500 by 800 with a margin of 10.
      this.root.setContent(AppHelpers.createAlignedBox(500, 800, 10, this.topRow));
   }

   @Override
   public void onLayout(UiHost host, int width, int height) {
      host.show(this.root);
   }
}
