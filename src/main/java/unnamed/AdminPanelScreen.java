/*
 * Builds a user administration dialog and shows it through showDialogs. The constructor fills a
 * two-column grid. The left column holds the display name field with an image picker, select boxes
 * for AccountMode and AccountTier, one check box per AccountFlag, a hidden admin comment area, a
 * quote field and a website field. The right column holds label-and-button rows whose
 * ScreenActionTask carries codes 0 to 5, plus the Translate App and Translate Web "Banned"
 * toggles. The grid becomes the content of optionsDialog, which has Update and Cancel buttons
 * handled by a ButtonActionHandler bound to this screen.
 */
package unnamed;

public final class AdminPanelScreen extends CoinsScreenBase {
   public SocialContact toolbar;
   public final ConfigPanel2 imagePicker;
   /**
    * One check box per entry of AccountFlag.ALL, at the same index, so the state of
    * AccountFlag.ALL[i] is read from rowEditors[i].
    */
   public final PressableButton[] rowEditors;
   /**
    * Items are added in AccountMode.VALUES order, so item i stands for AccountMode.VALUES[i].
    */
   public final SelectBox flagOptions;
   /**
    * Items are added in AccountTier.VALUES order, so item i stands for AccountTier.VALUES[i].
    */
   public final SelectBox permissionOptions;
   /**
    * Multi-line comment area whose hint marks its text as hidden; it sits inside a scroll bar in
    * the left column.
    */
   public final SettingsActionButton adminCommentField;
   public final TextBuffer displayNameField;
   public final TextBuffer quoteField;
   public final TextBuffer websiteField;
   /**
    * The only dialog showDialogs adds; its content is the whole two-column grid built in the
    * constructor.
    */
   public final Dialog optionsDialog;
   /**
    * The non-final fields here are not assigned by the constructor and start as null.
    */
   public NetworkComponentsProvider dialogHost;
   public SessionState2 listHost;
   public TrackedItem optionsPanel;
   public EventRouter sectionHeader;
   public TrackedItem pendingItem;
   /**
    * Toggle shown beside a "Banned" label in the Translate App row.
    */
   public final PressableButton translateAppRow;
   /**
    * Toggle shown beside a "Banned" label in the Translate Web row.
    */
   public final PressableButton translateWebRow;
   public static final ScreenFactory5 PAGE_STYLE = new ScreenFactory5((byte) 4);

   /**
    * Builds the whole widget tree at once; within each column, the order of the addChild calls
    * sets the order of the rows.
    */
   public AdminPanelScreen(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      Object poolDefault = FlexContainer.ZERO_LAYOUT;
      ThemeFactory theme = AppContext.THEME;
      // Grid that holds both columns; at the end it is inset and placed as the dialog's content.
      FlexContainer pool = new FlexContainer(UiUtils.createGrid(theme, theme), 4, new MinYCondition(600));
      BoxLayoutPanel leftColumn = AppHelpers.createVerticalBoxSpaced(16);
      BoxLayoutPanel rightColumn = AppHelpers.createVerticalBoxSpaced(16);
      ExtendedFsView background = AppContext.THEME.getPanelStyle();
      // The left column goes into the grid first, then the right one, each on its own background
      // from getPanelStyle(); the boolean flags differ between the two calls.
      pool.setChildFlags(new DecoratedContainer(background, leftColumn, (byte) 1), false, true, true);
      background = AppContext.THEME.getPanelStyle();
      pool.setChildFlags(new DecoratedContainer(background, rightColumn, (byte) 1), true, true, false);
      LabelPanel fieldStyle = AppContext.THEME.textFieldStyle();
      this.displayNameField = new TextBuffer(fieldStyle, 64);
      StringBuilder nameBuilder = new StringBuilder();
      // Builds the localized "Enter display name" prompt with a "..." suffix in nameBuilder and
      // applies it to displayNameField.
      GameUtils2.appendLocalizedLine(LogSettings.logger, "EnterDisplayName[i18n]: Enter display name", nameBuilder, "...", this.displayNameField);
      NetworkComponentsProvider session = ClientState.session;
      PixelBuffer image;
      // A picker image is created only when there is no session or the signed-in profile's state
      // is not ENABLED_ROOT; for an ENABLED_ROOT profile the image stays null and is stored as
      // null in the cache entry.
      if (session == null || ((NetworkInitializer) session.appContext).peerStore.profile.state != AccountMode.ENABLED_ROOT) {
         image = AppContext.createImage(100, 100, 18, 18, 64, 64);
      } else {
         image = null;
      }

      MapScreen2 mapScreen = (MapScreen2) resolver.lookup(MapScreen2.FACTORY);
      PanelState imageConfig = PanelState.of(100, 100, 100, 100);
      // The picker's cache entry is filled before the ConfigPanel2 is built, so the panel is
      // created with these values, including a possibly null image.
      CacheEntry2 cacheEntry = imageConfig.cache;
      cacheEntry.timestamp = 32000L;
      cacheEntry.count = 4096;
      cacheEntry.enabled = true;
      cacheEntry.event = image;
      this.imagePicker = new ConfigPanel2(mapScreen, imageConfig, true);
      Content[] nameRow = new Content[]{this.displayNameField, this.imagePicker};
      Object optionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
      leftColumn.addChild(new GameDisplayOptionsPanel("-.", nameRow, (byte) 1), false);
      ListModel selectStyle = AppContext.THEME.selectStyle();
      // Sized to the number of modes; the loop then adds each mode's toString() text, with no
      // actions attached.
      this.flagOptions = new SelectBox(selectStyle, AccountMode.VALUES.length);

      for (int i = 0; i < AccountMode.VALUES.length; ++i) {
         this.flagOptions.addItemWithActions(AccountMode.VALUES[i].toString(), null, null);
      }

      selectStyle = AppContext.THEME.selectStyle();
      this.permissionOptions = new SelectBox(selectStyle, AccountTier.VALUES.length);

      for (int i = 0; i < AccountTier.VALUES.length; ++i) {
         this.permissionOptions.addItemWithActions(AccountTier.VALUES[i].toString(), null, null);
      }

      Content[] modeRow = new Content[]{this.flagOptions, this.permissionOptions};
      leftColumn.addChild(new GameDisplayOptionsPanel("--", modeRow, (byte) 1), false);
      this.rowEditors = new PressableButton[AccountFlag.ALL.length];
      BoxLayoutPanel flagRows = AppHelpers.createVerticalBoxSpaced(AccountFlag.ALL.length);

      for (int i = 0; i < AccountFlag.ALL.length; ++i) {
         AccountFlag flag = AccountFlag.ALL[i];
         theme = AppContext.THEME;
         SceneContext checkBoxStyle = UiUtils.createBox(theme, theme);
         this.rowEditors[i] = new PressableButton(checkBoxStyle);
         BoxLayoutPanel row;
         // two flags share one row: even indices open a new row, odd ones reuse the last
         if (i % 2 == 0) {
            row = AppHelpers.createHorizontalBoxSpaced(2);
            flagRows.addChild(row, false);
         } else {
            // Odd index: the last child of flagRows is the row opened one step earlier. For i = 3,
            // that is the row created at i = 2, so flags 2 and 3 share a row. The cast holds
            // because flagRows only receives rows from the even branch.
            row = (BoxLayoutPanel) flagRows.getChild(flagRows.children.size - 1);
         }

         AlignedLayout editorCell = AppHelpers.createLeftMiddleBox(this.rowEditors[i]);
         Spacer spacer = AppHelpers.createHorizontalSpacer(5);
         theme = AppContext.THEME;
         OverlayRenderer hoverStyle = GameUtils2.createHoverStyle(theme, theme);
         StyleSheet flagLabelStyle = AppContext.THEME.labelStyle();
         // The localized flag title becomes the visible label, and the localized description is
         // the hover text of a HoverTextNode wrapped around it.
         String title = LogSettings.logger.localize(flag.title);
         TextWidget2 titleLabel = new TextWidget2(flagLabelStyle, title);
         // The margin box is sized from the label's own getCount(), so each title gets its own
         // width.
         SizeLimitedWrapper titleBox = AppHelpers.createMarginBox(titleLabel.getCount(), titleLabel);
         String description = LogSettings.logger.localize(flag.description);
         Content[] cells = new Content[]{editorCell, spacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new HoverTextNode(hoverStyle, titleBox, description)))};
         row.addChild(new GameDisplayOptionsPanel("..-", cells, (byte) 1), true);
      }

      leftColumn.addChild(flagRows, false);
      GameSettingsHolder commentStyle = AppContext.THEME.areaStyle();
      // The area style is configured before the comment field is built with it.
      commentStyle.configure();
      this.adminCommentField = new SettingsActionButton(commentStyle, 256, (byte) 6);
      this.adminCommentField.setHint(LogSettings.logger.localize("EnterAdminCommentHidden[i18n]: Enter admin comment (hidden)") + "...");
      ConfigSource configSource = (ConfigSource) resolver.lookup(ConfigSource.DEFAULT_SOURCE);
      theme = AppContext.THEME;
      EditorCallback editorStyle = GameUtils2.createEditorStyle(theme, theme);
      ComponentHandle commentBox = AppHelpers.createFourSidedBox(2, new ScrollBar(editorStyle, this.adminCommentField));
      // The scrolling comment box is wrapped in a ModeLayout that gets the ConfigSource looked up
      // from the resolver.
      leftColumn.addChild(new ModeLayout(configSource, commentBox, 536870912), true);
      fieldStyle = AppContext.THEME.textFieldStyle();
      this.quoteField = new TextBuffer(fieldStyle, 32);
      StringBuilder quoteBuilder = new StringBuilder();
      GameUtils2.appendLocalizedLine(LogSettings.logger, "EnterUsersQuote[i18n]: Enter user's quote", quoteBuilder, "...", this.quoteField);
      leftColumn.addChild(this.quoteField, false);
      fieldStyle = AppContext.THEME.textFieldStyle();
      this.websiteField = new TextBuffer(fieldStyle, 64);
      // The website hint is a fixed string that is not localized, unlike the other prompts.
      this.websiteField.setHint("http://...");
      this.websiteField.setDirection(FitMode.POPULAR);
      leftColumn.addChild(this.websiteField, false);
      IconLabelView buttonStyle = AppContext.THEME.buttonStyle();
      StringBuilder buttonBuilder = new StringBuilder();
      String buttonText = Formatter.format(LogSettings.logger, "Relations[i18n]: Relations", buttonBuilder, "...");
      Button button = new Button(buttonStyle, buttonText, null, null);
      // Right-column buttons pass their own code to ScreenActionTask: Relations 0, IPs & IDs 1,
      // Rating 2, Awards 3, Products 4, "$" 5.
      button.action = new ScreenActionTask(this, (byte) 0);
      StyleSheet labelStyle = AppContext.THEME.labelStyle();
      StringBuilder labelBuilder = new StringBuilder();
      String labelText = Formatter.format(LogSettings.logger, "UserRelations[i18n]: User Relations", labelBuilder, ":");
      TextWidget2 label = new TextWidget2(labelStyle, labelText);
      // Label-and-button rows share one shape: a label with 8 of left padding, then the button in
      // a box 140 wide.
      Content[] rowCells = new Content[]{AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label)))), AppHelpers.createFixedWidthBox(140, button)};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      buttonStyle = AppContext.THEME.buttonStyle();
      // The button text is a literal, not a localized string.
      button = new Button(buttonStyle, "IPs & IDs...", null, null);
      button.action = new ScreenActionTask(this, (byte) 1);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "AccessStatistics[i18n]: Access Statistics", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      rowCells = new Content[]{AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label)))), AppHelpers.createFixedWidthBox(140, button)};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      theme = AppContext.THEME;
      SceneContext toggleStyle = UiUtils.createBox(theme, theme);
      this.translateAppRow = new PressableButton(toggleStyle);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "TranslateApp[i18n]: Translate App", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      LayoutWrapper labelCell = AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label))));
      Spacer bannedSpacer = AppHelpers.createHorizontalSpacer(5);
      StyleSheet bannedStyle = AppContext.THEME.labelStyle();
      String bannedText = LogSettings.logger.localize("Banned[i18n]: Banned");
      Content[] bannedCells = new Content[]{this.translateAppRow, bannedSpacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(bannedStyle, bannedText)))};
      // The 140-wide cell holds the toggle, a spacer of 5 and the localized "Banned" label, in
      // place of a button.
      rowCells = new Content[]{labelCell, AppHelpers.createFixedWidthBox(140, new GameDisplayOptionsPanel("..-", bannedCells, (byte) 1))};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      theme = AppContext.THEME;
      toggleStyle = UiUtils.createBox(theme, theme);
      this.translateWebRow = new PressableButton(toggleStyle);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "TranslateWeb[i18n]: Translate Web", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      labelCell = AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label))));
      bannedSpacer = AppHelpers.createHorizontalSpacer(5);
      bannedStyle = AppContext.THEME.labelStyle();
      bannedText = LogSettings.logger.localize("Banned[i18n]: Banned");
      bannedCells = new Content[]{this.translateWebRow, bannedSpacer, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, new TextWidget2(bannedStyle, bannedText)))};
      rowCells = new Content[]{labelCell, AppHelpers.createFixedWidthBox(140, new GameDisplayOptionsPanel("..-", bannedCells, (byte) 1))};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      buttonStyle = AppContext.THEME.buttonStyle();
      buttonBuilder = new StringBuilder();
      buttonText = Formatter.format(LogSettings.logger, "Rating[i18n]: Rating", buttonBuilder, "...");
      button = new Button(buttonStyle, buttonText, null, null);
      button.action = new ScreenActionTask(this, (byte) 2);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "AdjustRating[i18n]: Adjust Rating", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      rowCells = new Content[]{AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label)))), AppHelpers.createFixedWidthBox(140, button)};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      buttonStyle = AppContext.THEME.buttonStyle();
      buttonBuilder = new StringBuilder();
      buttonText = Formatter.format(LogSettings.logger, "Awards[i18n]: Awards", buttonBuilder, "...");
      button = new Button(buttonStyle, buttonText, null, null);
      button.action = new ScreenActionTask(this, (byte) 3);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "AdjustAwards[i18n]: Adjust Awards", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      rowCells = new Content[]{AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label)))), AppHelpers.createFixedWidthBox(140, button)};
      rightColumn.addChild(new GameDisplayOptionsPanel("-.", rowCells, (byte) 1), false);
      // An empty spacer separates the rows above from the Inventory row that follows it.
      rightColumn.addChild(AppHelpers.createEmptySpacer(), true);
      buttonStyle = AppContext.THEME.buttonStyle();
      buttonBuilder = new StringBuilder();
      buttonText = Formatter.format(LogSettings.logger, "Products[i18n]: Products", buttonBuilder, "...");
      Button productsButton = new Button(buttonStyle, buttonText, null, null);
      productsButton.action = new ScreenActionTask(this, (byte) 4);
      buttonStyle = AppContext.THEME.buttonStyle();
      Button purchaseButton = new Button(buttonStyle, "$", null, null);
      purchaseButton.action = new ScreenActionTask(this, (byte) 5);
      labelStyle = AppContext.THEME.labelStyle();
      labelBuilder = new StringBuilder();
      labelText = Formatter.format(LogSettings.logger, "Inventory[i18n]: Inventory", labelBuilder, ":");
      label = new TextWidget2(labelStyle, labelText);
      // Three cells: the label, the "$" button 48 wide, then the Products button 140 wide.
      rowCells = new Content[]{AppHelpers.createLeftPaddingBox(8, AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(label.getCount(), label)))), AppHelpers.createFixedWidthBox(48, purchaseButton), AppHelpers.createFixedWidthBox(140, productsButton)};
      rightColumn.addChild(new GameDisplayOptionsPanel("-..", rowCells, (byte) 1), false);
      theme = AppContext.THEME;
      DialogNode dialogStyle = UiUtils.createStack(theme, theme);
      String dialogTitle = LogSettings.logger.localize("UserAdministration[i18n]: User Administration");
      // Button labels in dialog order: Update first, then Cancel. Presses go to the listener set
      // on the next line.
      CharSequence[] dialogButtons = new CharSequence[]{LogSettings.logger.localize("Update[i18n]: Update"), LogSettings.logger.localize("Cancel[i18n]: Cancel")};
      this.optionsDialog = new Dialog(dialogStyle, dialogTitle, dialogButtons);
      this.optionsDialog.listener = new ButtonActionHandler(this, (byte) 1);
      // The grid is inset by -4 and placed in a grid cell with 50 and 400 as its size arguments.
      this.optionsDialog.setContent(AppHelpers.createGridCell(AppHelpers.createInsetBox(-4, pool), 50, 400));
   }

   @Override
   public final void showDialogs(TextLayout2 layout, int width, int height) {
      layout.addDialog(this.optionsDialog);
   }
}
