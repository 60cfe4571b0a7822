/*
 * Builds the admin screen once, in the constructor: a vertical box holding one list of nine rows.
 * Most rows are a label on a half-transparent white box, padded 8 on the left, followed by one or
 * two buttons held to a width of 140. Each of the eleven buttons gets an ActionRunnable2 bound to
 * this panel with its own byte code, 0 through 10, each used once, so a new button needs a code
 * not yet taken. The seven titled rows are kept in fields, but the spacer and the access row are
 * not. getContent hands back the same root on every call.
 */
package unnamed;

public final class AdminPanel extends CoinsScreenBase {
   public static final ScreenFactory TYPE_ID = new ScreenFactory((byte) 19);
   /**
    * Like adminSession, not set by the constructor, so both stay null until assigned from outside.
    */
   public ModeratorTask pageController;
   public NetworkComponentsProvider adminSession;
   /**
    * Vertical box with spacing 8 that receives the single list of rows; getContent returns it.
    */
   public final BoxLayoutPanel root;
   public final GameDisplayOptionsPanel translationsNode;
   public final GameDisplayOptionsPanel investigateNode;
   public final GameDisplayOptionsPanel gameNode;
   public final GameDisplayOptionsPanel userNode;
   public final GameDisplayOptionsPanel shopNode;
   public final GameDisplayOptionsPanel settingsNode;
   public final GameDisplayOptionsPanel terminalNode;
   /** The resolver that the panel was made with; the admin popups are looked up in it. */
   public final Context4 uiContext = (Context4) this.delegate;

   public AdminPanel(IconLinkResolver resolver) {
      // The base constructor runs before any field initializer, so uiContext reads the delegate as
      // the base constructor left it.
      super(resolver, (byte) 9);
      this.root = AppHelpers.createVerticalBoxSpaced(8);
      Resources translationsStyle = AppContext.theme.buttonStyle();
      StringBuilder translationsBuilder = new StringBuilder();
      // The key is translated through the shared translator with its own builder; the last
      // argument is "..." for button captions and ":" for row labels, a pattern used throughout
      // the constructor.
      String translationsText = Formatter.formatText(LogSettings.translator, "Translations[i18n]: Translations", translationsBuilder, "...");
      Button translationsButton = new Button(translationsStyle, translationsText, null, null);
      // Code 3 is the translations action; the byte code is the only thing that tells the eleven
      // ActionRunnable2 instances apart.
      translationsButton.action = new ActionRunnable2(this, (byte) 3);
      ThemeFactory theme = AppContext.theme;
      TextPlacer placer = GameUtils2.createTextPlacer(theme, theme);
      // Badge of kind 2 wrapped around the translations button; the four lines below align it
      // right and top, with margins -5 and 5.
      TextLayoutElement pendingBadge = new TimerLabel(this, placer, translationsButton, (byte) 2);
      pendingBadge.horizontalAlign = Alignment3.RIGHT;
      pendingBadge.horizontalMargin = -5;
      pendingBadge.verticalAlign = VerticalAlign2.TOP;
      pendingBadge.verticalMargin = 5;
      TextMeasurer pendingFont = AppContext.theme.labelFont();
      StringBuilder pendingBuilder = new StringBuilder();
      String pendingText = Formatter.formatText(LogSettings.translator, "PendingTexts[i18n]: Pending Texts", pendingBuilder, ":");
      Label pendingLabel = new Label(pendingFont, pendingText);
      // -2130706433 is 0x80FFFFFF, a half-transparent white
      Content[] translationsRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(pendingLabel.getCount(), pendingLabel)))), AppHelpers.createFixedWidthBox(140, pendingBadge)};
      // In every use in this constructor the layout string has one character per child: two for a
      // label and one button, three for a label and two buttons, nine for the outer list.
      this.translationsNode = new GameDisplayOptionsPanel("-.", translationsRow, (byte) 1);
      Resources investigateStyle = AppContext.theme.buttonStyle();
      StringBuilder investigateBuilder = new StringBuilder();
      String investigateText = Formatter.formatText(LogSettings.translator, "Investigate[i18n]: Investigate", investigateBuilder, "...");
      Button investigateButton = new Button(investigateStyle, investigateText, null, null);
      investigateButton.action = new ActionRunnable2(this, (byte) 4);
      TextMeasurer cheatFont = AppContext.theme.labelFont();
      StringBuilder cheatBuilder = new StringBuilder();
      String cheatText = Formatter.formatText(LogSettings.translator, "CheatAnalysis[i18n]: Cheat Analysis", cheatBuilder, ":");
      Label cheatLabel = new Label(cheatFont, cheatText);
      Content[] investigateRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(cheatLabel.getCount(), cheatLabel)))), AppHelpers.createFixedWidthBox(140, investigateButton)};
      this.investigateNode = new GameDisplayOptionsPanel("-.", investigateRow, (byte) 1);
      Resources eventsStyle = AppContext.theme.buttonStyle();
      // These captions are literal English strings that skip the translator. The same holds for
      // the Game, User, Shop, Admin Terminal and Limit Access labels and for the access note.
      Button eventsButton = new Button(eventsStyle, "Events...", null, null);
      eventsButton.action = new ActionRunnable2(this, (byte) 5);
      Resources roomsStyle = AppContext.theme.buttonStyle();
      Button roomsButton = new Button(roomsStyle, "Rooms...", null, null);
      roomsButton.action = new ActionRunnable2(this, (byte) 6);
      TextMeasurer gameFont = AppContext.theme.labelFont();
      Label gameLabel = new Label(gameFont, "Game: ");
      Content[] gameRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(gameLabel.getCount(), gameLabel)))), AppHelpers.createFixedWidthBox(140, eventsButton), AppHelpers.createFixedWidthBox(140, roomsButton)};
      // A three-child row, so its layout string has three characters.
      this.gameNode = new GameDisplayOptionsPanel("-..", gameRow, (byte) 1);
      Resources avatarsStyle = AppContext.theme.buttonStyle();
      Button avatarsButton = new Button(avatarsStyle, "Avatars...", null, null);
      avatarsButton.action = new ActionRunnable2(this, (byte) 7);
      Resources awardsStyle = AppContext.theme.buttonStyle();
      StringBuilder awardsBuilder = new StringBuilder();
      String awardsText = Formatter.formatText(LogSettings.translator, "Awards[i18n]: Awards", awardsBuilder, "...");
      Button awardsButton = new Button(awardsStyle, awardsText, null, null);
      awardsButton.action = new ActionRunnable2(this, (byte) 8);
      TextMeasurer userFont = AppContext.theme.labelFont();
      Label userLabel = new Label(userFont, "User: ");
      Content[] userRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(userLabel.getCount(), userLabel)))), AppHelpers.createFixedWidthBox(140, avatarsButton), AppHelpers.createFixedWidthBox(140, awardsButton)};
      this.userNode = new GameDisplayOptionsPanel("-..", userRow, (byte) 1);
      Resources promoStyle = AppContext.theme.buttonStyle();
      Button promoButton = new Button(promoStyle, "Promo...", null, null);
      promoButton.action = new ActionRunnable2(this, (byte) 9);
      Resources catalogStyle = AppContext.theme.buttonStyle();
      Button catalogButton = new Button(catalogStyle, "Catalog...", null, null);
      catalogButton.action = new ActionRunnable2(this, (byte) 10);
      TextMeasurer shopFont = AppContext.theme.labelFont();
      Label shopLabel = new Label(shopFont, "Shop: ");
      Content[] shopRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(shopLabel.getCount(), shopLabel)))), AppHelpers.createFixedWidthBox(140, promoButton), AppHelpers.createFixedWidthBox(140, catalogButton)};
      this.shopNode = new GameDisplayOptionsPanel("-..", shopRow, (byte) 1);
      Resources settingsStyle = AppContext.theme.buttonStyle();
      StringBuilder settingsButtonBuilder = new StringBuilder();
      String settingsButtonText = Formatter.formatText(LogSettings.translator, "Settings[i18n]: Settings", settingsButtonBuilder, "...");
      Button settingsButton = new Button(settingsStyle, settingsButtonText, null, null);
      // Settings takes code 0, terminal 1 and access 2, while the rows above use 3 through 10.
      settingsButton.action = new ActionRunnable2(this, (byte) 0);
      TextMeasurer settingsFont = AppContext.theme.labelFont();
      StringBuilder settingsLabelBuilder = new StringBuilder();
      // Same Settings key as the button caption; only the ":" suffix differs.
      String settingsLabelText = Formatter.formatText(LogSettings.translator, "Settings[i18n]: Settings", settingsLabelBuilder, ":");
      Label settingsLabel = new Label(settingsFont, settingsLabelText);
      Content[] settingsRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(settingsLabel.getCount(), settingsLabel)))), AppHelpers.createFixedWidthBox(140, settingsButton)};
      this.settingsNode = new GameDisplayOptionsPanel("-.", settingsRow, (byte) 1);
      Resources terminalStyle = AppContext.theme.buttonStyle();
      Button terminalButton = new Button(terminalStyle, "Terminal...", null, null);
      terminalButton.action = new ActionRunnable2(this, (byte) 1);
      TextMeasurer terminalFont = AppContext.theme.labelFont();
      Label terminalLabel = new Label(terminalFont, "Admin Terminal:");
      Content[] terminalRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(terminalLabel.getCount(), terminalLabel)))), AppHelpers.createFixedWidthBox(140, terminalButton)};
      this.terminalNode = new GameDisplayOptionsPanel("-.", terminalRow, (byte) 1);
      Resources accessStyle = AppContext.theme.buttonStyle();
      Button accessButton = new Button(accessStyle, "IPs & IDs...", null, null);
      accessButton.action = new ActionRunnable2(this, (byte) 2);
      // Empty spacer placed between the terminal row and the access row; it matches the only "-"
      // in the outer layout string.
      RadialProgressView spacer = AppHelpers.createEmptySpacer();
      TextMeasurer accessFont = AppContext.theme.labelFont();
      Label accessLabel = new Label(accessFont, "Limit Access: ");
      // The access label and the warning note are stacked in their own two-child list of kind 2,
      // the same kind as the outer list, so the row's left cell holds two lines.
      ColorBox accessLabelBox = GameUtils2.wrapWithDuration(accessLabel, accessLabel, -2130706433);
      SettingsView noteView = AppContext.theme.settingsView();
      Content[] accessTexts = {accessLabelBox, AppHelpers.createColorBox(-2130706433, new ShadowLabel(noteView, "Please consult before using IP and ID bans.", (byte) 0))};
      Content[] accessRow = {AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(new GameDisplayOptionsPanel("..", accessTexts, (byte) 2))), AppHelpers.createFixedWidthBox(140, accessButton)};
      // Array order is the order the rows go into the list: seven titled rows, the spacer, then
      // the access row built inline.
      Content[] rows = {this.translationsNode, this.investigateNode, this.gameNode, this.userNode, this.shopNode, this.settingsNode, this.terminalNode, spacer, new GameDisplayOptionsPanel("-.", accessRow, (byte) 1)};
      this.root.addChild(new GameDisplayOptionsPanel(".......-.", rows, (byte) 2), true);
   }

   /**
    * Returns the root built in the constructor; nothing is rebuilt per call.
    */
   @Override
   public final Content getContent() {
      return this.root;
   }
}
