/*
 * A screen that builds a fixed widget tree in its constructor and returns the root panel as its
 * content. The [Log] and [REV] text buttons send clicks to MenuPopulator modes 0 and 1. A
 * play-again button sends clicks to MultiActionCallback mode 13, which shares a one-element long
 * array with the root panel. setController hands in a single controller, and all four controller
 * fields then point to it.
 */
package unnamed;

public final class LogReviewPanel extends CoinsScreenBase {
   public static final ScreenFactory DEFAULT_STYLE = new ScreenFactory((byte) 8);
   public LogController controller;
   public final RootPanel root;
   public final ExpandableText revButton;
   public final MultiplayerSetupScreen detailsBox;
   public final MultiplayerSetupScreen footerBox;
   /**
    * Padded overlay holding the play-again button; added to the root after the main box.
    */
   public final LayoutWrapper logSlot;
   public final ExpandableText logButton;
   public final ChessPanel listWidget;
   /**
    * Label-font text widget, placed twice in the top row of the header column.
    */
   public final TextWidget2 defaultStyle;
   /**
    * Padded overlay holding the × glyph image; the last child added to the root.
    */
   public final LayoutWrapper revSlot;

   public LogReviewPanel(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      // One-element holder starting at Long.MIN_VALUE. The root panel and the play-again callback
      // both hold the same array, so a value written by one is seen by the other.
      long[] valueHolder = new long[] {Long.MIN_VALUE};
      this.root = new RootPanel(this, valueHolder, (byte)1);
      this.defaultStyle = new TextWidget2(AppContext.theme.labelFont());
      this.listWidget = new ChessPanel((AnchoredPanel)resolver.getCachedFont(AnchoredPanel.DEFAULT_ALIGNMENT), SafetyMode.NONE_STRONGER, null);
      MultiplayerSetupScreen statusBox = new MultiplayerSetupScreen((ConnectionStatusWidget)resolver.get(ConnectionStatusWidget.PROTOTYPE), (byte)7);
      // Both status boxes start with no map info bound.
      statusBox.bindMapInfo(null);
      this.detailsBox = statusBox;
      MultiplayerSetupScreen footerTextBox = new MultiplayerSetupScreen((DebugScreen)resolver.getCachedFont(DebugScreen.SCREEN_FACTORY), (byte)8);
      footerTextBox.bindMapInfo(null);
      this.footerBox = footerTextBox;
      // One cell style shared by both text buttons; each button gets its own renderer over it.
      FooterBlockProvider cellBg = new FooterBlockProvider(Insets2.of(0, 0, 0, 0), AppContext.theme.anchor(), AppContext.theme.font(), -8355712, -8355712, -16736293, -16736293, -891614, -891614, -8355712, FitMode.POPULAR, FitMode.POPULAR);
      TextCellRenderer clickableCell = new TextCellRenderer(cellBg);
      this.logButton = new ExpandableText(clickableCell, "[Log]", null);
      this.logButton.listener = new MenuPopulator(this, (byte)0);
      clickableCell = new TextCellRenderer(cellBg);
      this.revButton = new ExpandableText(clickableCell, "[REV]", null);
      this.revButton.listener = new MenuPopulator(this, (byte)1);
      ConfigPanel2 closeButton = new ConfigPanel2((RotatingButtonScreen)resolver.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.PLAY_AGAIN);
      closeButton.payload = new MultiActionCallback(this, valueHolder, (byte)13);
      AlignedLayout closeHolder = AppHelpers.createCenterMiddleBox(closeButton);
      SliderPanel closeSlider = new SliderPanel(402653184, closeHolder);
      this.logSlot = AppHelpers.createPaddingBox(closeSlider, 50, 0);
      AbstractLayoutSpec closeShape = AppHelpers.createGlyphShape('\u00d7', 24.0F, 24.0F);
      ScaledImageDrawable closeDrawable = new ScaledImageDrawable(closeShape, 1090519039);
      ImageWidget imageWidget = new ImageWidget(closeDrawable);
      AlignedLayout imageHolder = AppHelpers.createCenterMiddleBox(imageWidget);
      SliderPanel revSlider = new SliderPanel(402653184, imageHolder);
      this.revSlot = AppHelpers.createPaddingBox(revSlider, 50, 0);
      AlignedLayout errorHolder = UiUtils.createRowWithPadding(this.defaultStyle, this.defaultStyle, -2130706433);
      RadialProgressView errorSpacer = AppHelpers.createHorizontalSpacer(10);
      // The two buttons sit left-aligned in one row with a 5-unit spacer. Each layout string has
      // one character per item: "..." for these three, "-...." for the five below.
      Content[] items = new Content[]{AppHelpers.createLeftMiddleBox(this.logButton), AppHelpers.createHorizontalSpacer(5), AppHelpers.createLeftMiddleBox(this.revButton)};
      ColumnLayout logColumn = new ColumnLayout("...", items, (byte)1);
      LayoutWrapper logButtonHolder = AppHelpers.createPaddingBox(logColumn, 70, 0);
      RadialProgressView listBottomHolder = AppHelpers.createHorizontalSpacer(50);
      Content listHolder = AppHelpers.createLeftMiddleBox(AppHelpers.createPaddingBox(this.listWidget, 85, 0));
      Content[] items2 = new Content[]{errorHolder, errorSpacer, logButtonHolder, listBottomHolder, listHolder};
      ColumnLayout column = new ColumnLayout("-....", items2, (byte)1);
      LayoutWrapper padded = AppHelpers.createLeftPaddingBox(8, column);
      SliderPanel header = new SliderPanel(150994943, padded);
      // The column is padded left by 8 inside the slider, and the slider is then padded by -8, so
      // the two offsets add up to zero.
      LayoutWrapper headerWithSpacing = AppHelpers.createLeftPaddingBox(-8, header);
      AlignedLayout detailsHolder = AppHelpers.createCenterMiddleBox(AppHelpers.createPaddingBox(this.detailsBox, 100, 0));
      Content[] contentItems = new Content[]{headerWithSpacing, AppHelpers.createHorizontalSpacer(5), detailsHolder};
      ColumnLayout contentColumn = new ColumnLayout("-..", contentItems, (byte)1);
      Content[] rootItems = new Content[]{contentColumn, AppHelpers.createVerticalSpacer(5), this.footerBox};
      // The outer column uses layout mode 2, unlike the mode 1 of every inner column.
      ColumnLayout rootColumn = new ColumnLayout("...", rootItems, (byte)2);
      Content rootBox = AppHelpers.createFillXMiddleBox(rootColumn);
      // Only the main box is added with true. The spacer and the two overlay slots follow with
      // false, in this order.
      this.root.addChild(rootBox, true);
      this.root.addChild(AppHelpers.createHorizontalSpacer(1), false);
      this.root.addChild(this.logSlot, false);
      this.root.addChild(this.revSlot, false);
   }

   @Override
   public final Content getContent() {
      return this.root;
   }

   /**
    * The server managers that the screen reviews, under the names that its menu entries reach
    * them by: the log downloads (loader), the latest logs and the upgrades (dispatcher) and the
    * reboot (device).
    */
   public LogController loader, dispatcher, device;

   /** Gives the screen the server managers that it reviews; every menu entry works through them. */
   public final void setController(LogController controller) {
      // A later call replaces all four fields together, since each holds the same object.
      this.controller = controller;
      this.loader = controller;
      this.dispatcher = controller;
      this.device = controller;
   }
}
