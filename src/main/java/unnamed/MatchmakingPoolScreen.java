/*
 * Builds the matchmaking pool screen, whose content is matchmakingTabs, a TimerStateUpdater given
 * this screen. Its first child is a framed column: the Leave Matchmaker button, a "Players in
 * Pool" row ending in poolCountLabel, a bordered row with three status labels that start hidden
 * and an info note, and a GameOptionsPanel. Its second child is connectedLabel in a fill box. The
 * timestamps start at Long.MIN_VALUE and poolActive starts false; the constructor sets no other
 * mutable state.
 */
package unnamed;

public final class MatchmakingPoolScreen extends CoinsScreenBase {
   /**
    * Not assigned by the constructor, so it starts as null, as do currentProfile, poolSectionA,
    * spinner and poolSectionB.
    */
   public DispatchTask4 leaveCallback;
   public final TimerStateUpdater matchmakingTabs;
   /**
    * Empty align box; it becomes the second child of matchmakingTabs, with 3 of left padding.
    */
   public final AlignedLayout connectedLabel;
   /**
    * Despite its name, wraps the localized "Connected to pool" text; it starts hidden.
    */
   public final ColorBox preparingLabel;
   /**
    * Holds the localized "Preparing game" text; it starts hidden.
    */
   public final TextWidget2 warningLabel;
   /**
    * Starts with no text, on the label style whose color was set just before it was built; it
    * starts hidden.
    */
   public final TextWidget2 statusLabel;
   /**
    * Starts empty and sits after the "Players in Pool: " label in the same row.
    */
   public final TextWidget2 poolCountLabel;
   public final Button leaveButton;
   /**
    * The leave button, under the name that the pool's re-request (DispatchTask 23) enables it by
    * again once the new request is out; the pool poll disables it when a session is found.
    */
   public final Button refreshButton;
   public NetworkComponentsProvider currentProfile;
   public LiveMode poolSectionA;
   public SessionState spinner;
   public LiveMode poolSectionB;
   /**
    * Long.MIN_VALUE, the lowest long, is the starting value before any update time is stored.
    */
   public long lastPoolUpdate = -9223372036854775808L;
   public long lastPlayersUpdate = -9223372036854775808L;
   public boolean poolActive = false;
   public static final ByteEnumType FACTORY = new ByteEnumType((byte) 22);
   /**
    * The same instance as FACTORY, not a separate type.
    */
   public static final ByteEnumType DEFAULT_TYPE = FACTORY;

   public MatchmakingPoolScreen(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      ThemeFactory theme = AppContext.THEME;
      this.matchmakingTabs = new TimerStateUpdater(this, UiUtils.createGrid(theme, theme), new MinYCondition(600));
      this.connectedLabel = AppHelpers.createEmptyAlignBox();
      StyleSheet labelStyle = AppContext.THEME.labelStyle();
      StringBuilder connectedBuilder = new StringBuilder();
      CharSequence connectedText = GameUtils2.localizeAndAppend(LogSettings.logger, "ConnectedToPool[i18n]: Connected to pool", connectedBuilder);
      this.preparingLabel = AppHelpers.createColorBox(-2130706433, new TextWidget2(labelStyle, connectedText));
      // One Visibility value is applied to all three status labels, so each starts hidden.
      Visibility hidden = Visibility.INVISIBLE_GONE;
      this.preparingLabel.setVisibility(hidden);
      labelStyle = AppContext.THEME.labelStyle();
      StringBuilder preparingBuilder = new StringBuilder();
      CharSequence preparingText = GameUtils2.localizeAndAppend(LogSettings.logger, "PreparingGame[i18n]: Preparing game", preparingBuilder);
      this.warningLabel = new TextWidget2(labelStyle, preparingText);
      this.warningLabel.setVisibility(hidden);
      StyleSheet errorStyle = AppContext.THEME.labelStyle();
      errorStyle.color = -40960;
      this.statusLabel = new TextWidget2(errorStyle);
      this.statusLabel.setVisibility(hidden);
      labelStyle = AppContext.THEME.labelStyle();
      this.poolCountLabel = new TextWidget2(labelStyle);
      SessionChannel channel = (SessionChannel) resolver.lookup(SessionChannel.DEFAULT_SIGNAL);
      // The options panel gets the SessionChannel from the resolver and a DispatchTask4 with code
      // 19 bound to this screen.
      DispatchTask4 optionsCallback = new DispatchTask4(this, (byte) 19);
      GameOptionsPanel optionsPanel = new GameOptionsPanel(channel, optionsCallback, false, false);
      IconLabelView buttonStyle = AppContext.THEME.buttonStyle();
      StringBuilder leaveBuilder = new StringBuilder();
      String leaveText = Formatter.format(LogSettings.logger, "LeaveMatchmaker[i18n]: Leave Matchmaker", leaveBuilder, " \u27b2");
      this.leaveButton = new Button(buttonStyle, leaveText, null, null);
      // Leaving runs UiActionTask code 20 on this screen.
      this.leaveButton.action = new UiActionTask(this, (byte) 20);
      this.refreshButton = this.leaveButton;
      ExtendedFsView background = AppContext.THEME.getPanelStyle();
      PaddingBox leaveBox = AppHelpers.createPaddingBox(this.leaveButton, 0, 60);
      labelStyle = AppContext.THEME.labelStyle();
      StringBuilder poolBuilder = new StringBuilder();
      String poolText = Formatter.format(LogSettings.logger, "PlayersInPool[i18n]: Players in Pool", poolBuilder, ": ");
      Content[] poolRow = new Content[]{AppHelpers.createLeftPaddingBox(10, AppHelpers.createColorBox(-2130706433, new TextWidget2(labelStyle, poolText))), this.poolCountLabel};
      Object optionType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
      ComponentHandle poolBox = AppHelpers.createPaddedBox(AppHelpers.createCenterMiddleBox(new GameDisplayOptionsPanel("..", poolRow, (byte) 1)), 0, 0, 10, 30);
      Content[] statusRows = new Content[]{this.preparingLabel, this.warningLabel, this.statusLabel};
      // The three status labels are stacked in one column, in the order connected, preparing,
      // error.
      AlignedLayout statusBox = AppHelpers.createLeftTopBox(AppHelpers.createLeftPaddingBox(5, new GameDisplayOptionsPanel("...", statusRows, (byte) 2)));
      Spacer spacer = AppHelpers.createEmptySpacer();
      SettingsView paragraphStyle = AppContext.THEME.getNoteStyle();
      String infoText = LogSettings.logger.localize("GamesWillBeAutoSetupETC[i18n]: Games will be auto setup. Please wait until enough players are in the matchmaking pool.");
      Content[] infoCells = new Content[]{statusBox, spacer, AppHelpers.createLeftTopBox(AppHelpers.createColorBox(-2130706433, new ShadowLabel(paragraphStyle, infoText, (byte) 0)))};
      // Four rows of the main column in order: leave button, player count, bordered status and
      // info row, and the options panel with 0 and 42 as padding.
      Content[] layoutRows = new Content[]{leaveBox, poolBox, AppHelpers.createBorderBox(536870912, new GameDisplayOptionsPanel(".-.", infoCells, (byte) 2)),
              AppHelpers.createPaddingBox(AppHelpers.createCenterMiddleBox(AppHelpers.createColorBox(-2130706433, optionsPanel)), 0, 42)};
      GameDisplayOptionsPanel layout = new GameDisplayOptionsPanel("..-.", layoutRows, (byte) 2);
      // The framed main column is added first and the connectedLabel fill box second; the boolean
      // flags of the first call differ from those of the second.
      this.matchmakingTabs.setChildFlags(new DecoratedContainer(background, layout, (byte) 1), false, true, true);
      this.matchmakingTabs.setChildFlags(AppHelpers.createFillBox(AppHelpers.createLeftPaddingBox(3, this.connectedLabel)), true, true, true);
   }

   @Override
   public final Content getContent() {
      return this.matchmakingTabs;
   }
}
