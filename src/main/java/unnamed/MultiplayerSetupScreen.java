/*
 * Binds one screen or widget, held in the inherited view, to the data that view shows or collects.
 * Most constructors cast the view to one type, fill it in and store a mode byte: 25 for the play
 * setup form, 2 for the multi-language text input, and 14, 16, 13, 9, 6, 23 or 19 for other views.
 * Apart from bindMapInfo, the instance methods cast the view without checking the mode, so each
 * call must match the view the instance was built on. The setup form keeps its controls in
 * GameScreen fields that createGameForm and buildGameSettingsValidated read back later.
 * setDisplayText and buildLocalizedText convert between one string and a ChartPanel2's
 * per-language texts.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

public final class MultiplayerSetupScreen extends TextAreaField
{
  /** When this client last sent a broadcast (ActionTask4 kind 4), in Clock.now() milliseconds. */
  public static long lastTickTime = Long.MIN_VALUE;
  /**
   * Initialised from lastTickTime when the class loads, so it holds Long.MIN_VALUE and does not
   * follow later assignments to lastTickTime.
   */
  public static long DEFAULT_VALUE = lastTickTime;

  /**
   * Set by every constructor, directly or through the constructor it delegates to. Only
   * bindMapInfo branches on it (7 against any other value); the other methods rely on the view's
   * runtime type instead.
   */
  public byte mode;
  /** The context the screen's view was built in (its CoinsScreenBase.context), as ActionTask4 reads it. */
  public final Object context = this.view.context;
  /**
   * The shared container of the registered GameScreen that the play setup form is built into (the
   * 25-mode constructor clears and fills it); ActionTask4 puts the loading view into it meanwhile.
   * Null for the screens built on another view.
   */
  public final BoxLayoutPanel container = this.view instanceof GameScreen ? ((GameScreen) this.view).background : null;
  /** The ban last handed back by the ban editor popup for the ban table (ModeratorTask.forwardRequest). */
  public BanEntry request;

  /**
   * Builds the play setup form into the background panel of the registered GameScreen and stores
   * every control in a GameScreen field for later reads. A config field that is null lets the
   * player choose, so a row is built for it; a non-null config field fixes the value, and its
   * control is set to null instead. The optional rows sit in a panel that starts hidden behind a
   * header toggle, and a separate sponsoring section is added only when map or coin sponsoring
   * applies.
   */
  public MultiplayerSetupScreen(NetworkComponentsProvider session, PackProperty mapKey, TimingLimit timing, GameConfig config, long lastJoinable, long playersPerGame, boolean largeClans, boolean showRated)
  {
    super((GameScreen) AppContext.registry.get(GameScreen.SCREEN_FACTORY));
    this.mode = 25;
    GameScreen g = (GameScreen) this.view;
    Context4 context = (Context4) g.delegate;
    ObjectList forms = g.entries;
    // Boxed so that Formatter.format receives it as an argument object; only the dimension label
    // reads it, because the icon box below passes its own literal sizes.
    Integer iconSize = 80;
    BoxLayoutPanel content = g.background;
    g.session = session;
    g.config = config;
    // Called before any other config field is read by the code below.
    config.resolveNames();

    boolean shortTurns;
    // shortTurns only affects the default choice of the clan box. Realtime games always count as
    // short. Turn-based games count as short when turnTime is set and at most 14400000 ms; a
    // 86400000 ms turn, or no turn time at all, gives false.
    if (!timing.type.isRealtime())
    {
      Long turnTime = config.turnTime;
      // turns of up to four hours
      shortTurns = turnTime != null && turnTime <= 14400000L;
    }
    else
    {
      shortTurns = true;
    }
    // When true, the game type row is never added to the options panel, but the type box below is
    // still built and its listener still switches the row visibility.
    boolean hideGameType = GameContext.platform().device.type.limited && !AccessRules.canAccess(((AppModel) session.model).listener, false);

    // The background is the shared container of the GameScreen, so any earlier content, such as a
    // previous form or a loading view, is removed before the new rows go in.
    content.clear();

    DecoratedPanel options = new DecoratedPanel(16, (byte) 6);
    // Starts gone; the header toggle's ActionBinding (kind 10) holds both the panel and the
    // toggle, so the panel stays hidden until that binding changes it.
    options.setVisibility(Visibility.INVISIBLE_GONE);

    PressableButton optionsToggle = new PressableButton();
    optionsToggle.setState(Enabled.ENABLED_HIGHLIGHTED);
    optionsToggle.toggled = false;
    optionsToggle.listener = new ActionBinding(options, optionsToggle, (byte) 10);

    {
      String text = Localizer.instance.get("MultiplayerOptions[i18n]: Multiplayer Options");
      Label label = new Label(text);
      LabelCell cell = UiUtils.labelCell(label, label);
      Element2[] toggleItems = { optionsToggle, UiFactory.filler() };
      Element2[] items = { cell, UiFactory.weighted(255, new ColumnLayout(".-", toggleItems, (byte) 1)) };
      content.addChild(new ColumnLayout("-.", items, (byte) 1), false);
    }

    content.addChild(options, false);
    options.addChild(UiFactory.verticalGap(10), false);

    if (showRated)
    {
      ThemeFactory colors = g.theme();
      SceneContext toggleStyle = UiUtils.toggleStyle(colors, colors);
      // Preselected when config.rated is null or TRUE. When showRated is false, the field is set
      // to null, and buildGameSettingsValidated then leaves the rated flag off.
      PressableButton ratedToggle = g.ratedToggle = new PressableButton(toggleStyle);
      Boolean rated = config.rated;
      ratedToggle.toggled = rated == null || rated;
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("Rated[i18n]: Rated");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("RatedETC[i18n]: A rated game will update each players global ELO-Rating at the end of the game.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.alignLeft(g.ratedToggle)) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);
    }
    else
    {
      g.ratedToggle = null;
    }

    {
      // Index 0 is "any", indexes 1 to 1000 mean "at least rank i", and index 1001 is "unranked".
      // buildGameSettingsValidated turns these into null, the index itself, or Long.MAX_VALUE; for
      // example, "≥ 25." sits at index 25 and gives minRank 25.
      ListModel listStyle = g.theme().listStyle();
      (g.minRankingBox = new SelectBox(listStyle, 1000)).addItem(Localizer.instance.get("any[i18n]: any"), null, null);
      for (int i = 1; i <= 1000L; i++)
      {
        g.minRankingBox.addItem(UiUtils.numbered(i, "\u2265 ", "."), null, null);
      }
      g.minRankingBox.addItem(Localizer.instance.get("unranked[i18n]: unranked"), null, null);
      g.minRankingBox.refresh();
    }

    {
      // Same layout as the minimum box: "any", then "≤ i." at index i for i from 1 to 1000, then
      // "unranked" last, read back the same way.
      ListModel listStyle = g.theme().listStyle();
      (g.maxRankingBox = new SelectBox(listStyle, 1000)).addItem(Localizer.instance.get("any[i18n]: any"), null, null);
      for (int i = 1; i <= 1000L; i++)
      {
        g.maxRankingBox.addItem(UiUtils.numbered(i, "\u2264 ", "."), null, null);
      }
      g.maxRankingBox.addItem(Localizer.instance.get("unranked[i18n]: unranked"), null, null);
      g.maxRankingBox.refresh();
    }

    {
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("RequiredRanking[i18n]: Required Ranking");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectBox minBox = g.minRankingBox;
      TextMeasurer dashFont = g.theme().labelFont();
      Element2[] rangeItems = { minBox, UiFactory.alignLeft(UiFactory.tinted(-2130706433, new Label(dashFont, " - "))), g.maxRankingBox };
      Element2[] items = { cell, UiFactory.weighted(255, UiFactory.fillWidth(new ColumnLayout("-.-", rangeItems, (byte) 1))) };
      options.addChild(new ColumnLayout("-.", items, (byte) 1), false);
    }

    {
      // The same key is looked up twice, once for each picker; the boolean argument tells the
      // minimum picker (true) from the maximum picker (false). buildGameSettingsValidated reads
      // both through getSelectedDelay.
      ChannelOp ratingKey = ContentWrapper2.DEFAULT_PARAMS;
      ContentWrapper2 minDescriptor = (ContentWrapper2) context.get(ratingKey);
      g.minRatingField = new DelayPicker(minDescriptor, true);
      ContentWrapper2 maxDescriptor = (ContentWrapper2) context.get(ratingKey);
      g.maxRatingField = new DelayPicker(maxDescriptor, false);
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("RequiredRating[i18n]: Required Rating");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      DelayPicker minField = g.minRatingField;
      TextMeasurer dashFont = g.theme().labelFont();
      Element2[] rangeItems = { minField, UiFactory.alignLeft(UiFactory.tinted(-2130706433, new Label(dashFont, " - "))), g.maxRatingField };
      Element2[] items = { cell, UiFactory.weighted(255, UiFactory.fillWidth(new ColumnLayout("-.-", rangeItems, (byte) 1))) };
      options.addChild(new ColumnLayout("-.", items, (byte) 1), false);
    }

    options.addChild(UiFactory.verticalGap(10), false);

    // The toggle row exists only while the config leaves incognito open. Otherwise the field is
    // null, and createGameForm copies config.incognito instead of reading a toggle.
    if (config.incognito == null)
    {
      ThemeFactory colors = g.theme();
      SceneContext toggleStyle = UiUtils.toggleStyle(colors, colors);
      (g.incognitoToggle = new PressableButton(toggleStyle)).toggled = false;
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("IncognitoMode[i18n]: Incognito Mode");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("IncognitoModeInformationETC[i18n]: Players usernames will be anonymized while playing incognito mode games.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.alignLeft(g.incognitoToggle)) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);
    }
    else
    {
      g.incognitoToggle = null;
    }

    // Same rule as incognito: without a toggle, createGameForm takes config.publiclyViewable.
    if (config.publiclyViewable == null)
    {
      ThemeFactory colors = g.theme();
      SceneContext toggleStyle = UiUtils.toggleStyle(colors, colors);
      (g.publicToggle = new PressableButton(toggleStyle)).toggled = false;
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("PubliclyViewable[i18n]: Publicly Viewable");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("PubliclyViewableInformationETC[i18n]: Everyone can watch the game unless they joined it.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.alignLeft(g.publicToggle)) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);
    }
    else
    {
      g.publicToggle = null;
    }

    {
      // 34 entries. Index 0 is "no clans (or friends)", indexes 1 to 32 are "max. i / clan", and
      // index 33 is "no limit". buildGameSettingsValidated maps the last index to a null clan
      // limit and every other index to the limit equal to that index.
      ListModel listStyle = g.theme().listStyle();
      (g.clanPlayersBox = new SelectBox(listStyle, 64)).addItem(Localizer.instance.get("noClansOrFriends[i18n]: no clans (or friends)"), null, null);
      for (int i = 1; i <= 32; i++)
      {
        g.clanPlayersBox.addItem(Formatter.format("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)), null, null);
      }
      g.clanPlayersBox.addItem(Localizer.instance.get("noLimit[i18n]: no limit"), null, null);
    }

    // Without a config limit, the default depends on the player. Clan members get index 4 when
    // largeClans is set, otherwise 2. Players without a clan get index 1 when turns are long and
    // the GANG flag is absent, otherwise 2.
    if (config.clanLimit == null)
    {
      if (((AppModel) session.model).listener.hasClan())
      {
        SelectBox clanBox = g.clanPlayersBox;
        if (largeClans) {
          clanBox.select(4);
        } else {
          clanBox.select(2);
        }
      }
      else if (!shortTurns && !((AppModel) session.model).listener.profile.settings.has(AccountFlag.GANG))
      {
        g.clanPlayersBox.select(1);
      }
      else
      {
        g.clanPlayersBox.select(2);
      }
    }
    else if (!((AppModel) session.model).listener.hasClan() && !((AppModel) session.model).listener.profile.settings.has(AccountFlag.GANG))
    {
      g.clanPlayersBox.select(0);
    }
    else
    {
      int max = config.clanLimit.intValue();
      // Clamps the config limit to the last entry. A limit of 3 selects "max. 3 / clan"; a limit
      // of 50 is past the 34 entries and selects index 33, "no limit".
      int index = max >= g.clanPlayersBox.itemCount() ? g.clanPlayersBox.itemCount() - 1 : max;
      g.clanPlayersBox.select(index);
    }

    {
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("ClanPlayers[i18n]: Clan Players");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("ClanPlayersETC[i18n]: Please change this option depending if you want to allow or not a allow a certain number of players per clan to be able to join the game.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, g.clanPlayersBox) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);
    }

    if (config.nonClanPlayers == null)
    {
      ThemeFactory colors = g.theme();
      SceneContext toggleStyle = UiUtils.toggleStyle(colors, colors);
      (g.nonClanToggle = new PressableButton(toggleStyle)).toggled = true;
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("ClanPlayersNon[i18n]: Non-Clan Players");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("ClanPlayersNonCETC[i18n]: If selected, non-clan players can join the game. If unselected, ONLY clan players can play.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.alignLeft(g.nonClanToggle)) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);
    }
    else
    {
      g.nonClanToggle = null;
    }

    Boolean passwordAllowed = config.passwordAllowed;
    // The password row and its fee note are built only when the config allows passwords (null or
    // TRUE); otherwise no password row is added at all.
    if (passwordAllowed == null || passwordAllowed)
    {
      (g.passwordField = new TextBuffer(32)).setHint(Localizer.logger.get("public[i18n]: public"));
      g.passwordField.setText("");
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("Password[i18n]: Password");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("PasswordOptionalETC[i18n]: Setting a password is optional. If you setup a password, make sure to distribute it to players you would like to play with, otherwise no one will be able to join.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.passwordField)) };
      options.addChild(new ColumnLayout("-...", items, (byte) 1), false);

      Spacer noteSpacer = UiFactory.filler();
      SettingsView noteStyle = g.theme().noteStyle();
      String note = Localizer.instance.get("NOTEPasswordProtectedGamesHaveAHigherSetupFeeETC[i18n]: NOTE: password protected games have a higher setup fee.");
      Element2[] noteItems = { noteSpacer,
          UiFactory.weighted(255, UiFactory.bounded(UiFactory.tinted(-2130706433, UiFactory.indented(8, new Label2(noteStyle, note, (byte) 0))), 255, Integer.MAX_VALUE)) };
      options.addChild(new ColumnLayout("-.", noteItems, (byte) 1), false);
      options.addChild(UiFactory.verticalGap(5), false);
    }

    // This row and the seven rows after it are built now but added only after the game type row,
    // and VisibilityController3 switches them according to the selected game type.
    BoxLayoutPanel iconRow;
    {
      MapScreen2 pickerStyle = (MapScreen2) context.get(MapScreen2.FACTORY);
      PanelState iconBox = PanelState.of(80, 80, 80, 80);
      CacheEntry2 iconLimits = iconBox.cache;
      iconLimits.count = 256;
      iconLimits.enabled = true;
      (g.iconPicker = new ConfigPanel2(pickerStyle, iconBox, true)).setSource(((GameSettings) ClientState.session.screenFactory).storagePaths.resolve("pict"));
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("GameIcon[i18n]: Game Icon");
      Label label = new Label(font, text);
      LabelCell cell = UiFactory.alignTop(UiFactory.padded(UiFactory.cell(label.style(), label), 0, 0, 10, 0));
      IconPicker picker = g.iconPicker;
      Spacer gap = UiFactory.gap(5);
      TextMeasurer dimensionFont = g.theme().labelFont();
      String dimension = Formatter.format("DimensionXY[i18n]: Dimension: {0}x{1}px", iconSize, iconSize);
      Element2[] pickerItems = { picker, gap, UiFactory.alignLeft(UiFactory.tinted(-2130706433, new Label(dimensionFont, dimension))) };
      Element2[] items = { cell, UiFactory.weighted(255, new ColumnLayout("..-", pickerItems, (byte) 1)) };
      iconRow = new ColumnLayout("-.", items, (byte) 1);
    }

    BoxLayoutPanel descriptionRow;
    {
      (g.stageBatch = new TextArea(8192)).setHint("Write description...");
      g.stageBatch.setText("");
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("Description[i18n]: Description");
      Label label = new Label(font, text);
      Element2[] items = { UiFactory.alignTop(UiFactory.padded(UiFactory.cell(label.style(), label), 0, 0, 10, 0)), UiFactory.withSize(g.stageBatch, 255, 80) };
      descriptionRow = new ColumnLayout("-.", items, (byte) 1);
    }

    BoxLayoutPanel linkRow;
    {
      (g.linkField = new TextBuffer(64)).setHint("http://...");
      g.linkField.setText("");
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("LinkOptional[i18n]: Link (Optional)");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("LinkOptionalETC[i18n]: An optional HTTP link to your website. Leave empty if not used.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.linkField)) };
      linkRow = new ColumnLayout("-...", items, (byte) 1);
    }

    BoxLayoutPanel startDateRow;
    {
      (g.startDateField = new TextBuffer(32)).setHint("YYYY-MM-DD hh:mm");
      g.startDateField.setText("");
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("StartDate[i18n]: Start Date");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("StartDateETC[i18n]: The date and time the game will be started automatically. Make sure to use the following format for date and time: \"YYYY-MM-DD hh:mm\" (relative to your local time).");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.startDateField)) };
      startDateRow = new ColumnLayout("-...", items, (byte) 1);
    }

    BoxLayoutPanel gameStartRow;
    {
      ListModel listStyle = g.theme().listStyle();
      (g.gameStartBox = new SelectBox(listStyle, 64)).addItem(Localizer.instance.get("automatic[i18n]: automatic"), null, null);
      for (int i = 5; i <= 100; i += 5)
      {
        g.gameStartBox.addItem(Formatter.format("whenXPercentFull[i18n]: when {0}% full", i), null, null);
      }
      boolean realtime = timing.type.isRealtime();
      SelectBox startBox = g.gameStartBox;
      // Turn-based games default to automatic; realtime games default to the last entry, 100%
      // full.
      if (!realtime) {
        startBox.select(0);
      } else {
        startBox.select(startBox.itemCount() - 1);
      }
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("GameStart[i18n]: Game Start");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("GameStartETC[i18n]: Determines at which point the game should be auto-started. The game owner can start the game at any time also.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.gameStartBox)) };
      gameStartRow = new ColumnLayout("-...", items, (byte) 1);
    }

    BoxLayoutPanel lastJoinableRow;
    {
      ListModel listStyle = g.theme().listStyle();
      // The box and lastJoinableValues grow in step, so the value for a selected index is found at
      // the same index in the list. Index 0 ("anytime") stores Long.MAX_VALUE and index 1 ("at
      // setup ONLY") stores 0. Entry i of the loop lands at index i + 1.
      g.lastJoinableBox = new SelectBox(listStyle, 64);
      g.lastJoinableValues = new ObjectList(44, 0);
      g.lastJoinableBox.addItem(Localizer.instance.get("anytime[i18n]: anytime"), null, null);
      g.lastJoinableValues.add(Long.MAX_VALUE);
      g.lastJoinableBox.addItem(Localizer.instance.get("atSetupONLY[i18n]: at setup ONLY"), null, null);
      g.lastJoinableValues.add(0L);
      g.lastJoinableBox.select(0);

      if (timing.type.isRealtime())
      {
        for (int i = 1; i <= 30; i++)
        {
          // Converts i minutes into units of timing.span, which must therefore be non-zero here.
          // With a span of 30000 ms, 5 minutes gives 300000 / 30000 = 10. Integer division can
          // give equal values for several i.
          long until = i * 60000L / timing.span;
          g.lastJoinableBox.addItem(Formatter.format("forXMinutes[i18n]: for {0} minutes", i), null, null);
          g.lastJoinableValues.add(until);
          // Preselects the entry whose value equals the lastJoinable argument; a later match
          // overrides an earlier one, and without any match "anytime" stays selected.
          if (until == lastJoinable) {
            g.lastJoinableBox.select(i + 1);
          }
        }
      }
      else
      {
        for (int i = 1; i <= 50; i++)
        {
          // Turn-based entries store the turn number itself, 1 to 50.
          long until = i;
          g.lastJoinableBox.addItem(Formatter.format("untilTurnX[i18n]: until turn {0}", i), null, null);
          g.lastJoinableValues.add(until);
          if (until == lastJoinable) {
            g.lastJoinableBox.select(i + 1);
          }
        }
      }

      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("LastJoinable[i18n]: Last Joinable");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("LastJoinableETC[i18n]: Determines until which point players can join the game. Once the duration has elapsed, the game becomes locked for new players, i.e. no one can join anymore.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.lastJoinableBox)) };
      lastJoinableRow = new ColumnLayout("-...", items, (byte) 1);
    }

    BoxLayoutPanel maxPlayersRow;
    {
      ListModel listStyle = g.theme().listStyle();
      // Holds 9999 entries for 2 to 10000 players, so index = count − 2; createGameForm adds 2
      // back. The default is the last entry, 10000.
      g.maxPlayersBox = new SelectBox(listStyle, 10000);
      for (long count = 2L; count <= 10000L; count += 1L)
      {
        g.maxPlayersBox.addItem(Formatter.format("XPlayers[i18n]: {0} Players", count), null, null);
      }
      g.maxPlayersBox.select(g.maxPlayersBox.itemCount() - 1);

      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("MaxPlayers[i18n]: Max. Players");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("MaxPlayersETC[i18n]: The maximum number of players that can sign up for the tournament or league play.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.maxPlayersBox)) };
      maxPlayersRow = new ColumnLayout("-...", items, (byte) 1);
    }

    BoxLayoutPanel advancingRow;
    {
      ListModel listStyle = g.theme().listStyle();
      (g.advancingBox = new SelectBox(listStyle, (int) playersPerGame)).addItem(Localizer.instance.get("1player[i18n]: 1 Player"), null, null);
      for (int i = 2; i < playersPerGame; i++)
      {
        g.advancingBox.addItem(Formatter.format("Xplayers[i18n]: {0} Players", String.valueOf(i)), null, null);
      }
      g.advancingBox.select(0);

      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("Advancing per Game[i18n]: Advancing per Game");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      SelectionPanel style = g.theme().descriptionStyle();
      String info = Localizer.instance.get("AdvancingPerGameETC[i18n]: The number of top-ranked players in each game that advance to the next round.");
      Element2[] items = { cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.advancingBox)) };
      advancingRow = new ColumnLayout("-...", items, (byte) 1);
    }

    {
      ListModel listStyle = g.theme().listStyle();
      g.gameTypeBox = new SelectBox(listStyle, 8);
    }
    // Each supported mode is appended to forms and to the type box together, so an index in the
    // box lines up with the entry at the same position in forms.
    Symbol timedMode = JoiningTurnRule.TYPE;
    if (config.supports(timedMode)) {
      forms.add(timedMode);
      g.gameTypeBox.addItem(timedMode.toString(), null, null);
    }
    Symbol roundMode = GameConfig2.TYPE;
    if (config.supports(roundMode)) {
      forms.add(roundMode);
      g.gameTypeBox.addItem(roundMode.toString(), null, null);
    }
    Symbol durationMode = DurationRange.TYPE;
    if (config.supports(durationMode)) {
      forms.add(durationMode);
      g.gameTypeBox.addItem(durationMode.toString(), null, null);
    }

    SelectBox typeBox = g.gameTypeBox;
    // The listener holds every type-dependent row. It is attached before select(0), and onChange
    // is then called directly so that those rows are set for the first type at once.
    typeBox.listener = new VisibilityController3(g, iconRow, descriptionRow, linkRow, startDateRow, gameStartRow, lastJoinableRow, maxPlayersRow, advancingRow);
    typeBox.select(0);
    g.gameTypeBox.listener.onChange();

    // The same key serves two ContentLoaders: kind 0 beside the game type box here, and kind 1 in
    // the map sponsoring row, which looks it up through g.lookup instead of the context.
    ItemType groupKey = ParentDirectoryItem.TYPE;
    if (!hideGameType)
    {
      TextMeasurer font = g.theme().labelFont();
      String text = Localizer.instance.get("GameType[i18n]: Game Type");
      Label label = new Label(font, text);
      LabelCell cell = UiUtils.labelCell(label, label);
      LayoutWrapper typeCell = UiFactory.weighted(185, g.gameTypeBox);
      Spacer gap = UiFactory.gap(5);
      ParentDirectoryItem group = (ParentDirectoryItem) context.get(groupKey);
      Element2[] typeItems = { typeCell, gap, UiFactory.alignLeft(new ContentLoader(g, group, session, (byte) 0)) };
      Element2[] items = { cell, UiFactory.weighted(255, new ColumnLayout("...", typeItems, (byte) 1)) };
      options.addChild(new ColumnLayout("-.", items, (byte) 1), false);
    }

    options.addChild(iconRow, false);
    options.addChild(descriptionRow, false);
    options.addChild(linkRow, false);
    options.append(startDateRow);
    options.append(gameStartRow);
    options.append(lastJoinableRow);
    options.append(maxPlayersRow);
    options.append(advancingRow);
    options.append(UiFactory.verticalGap(10));

    Boolean mapSponsoring = config.mapSponsoring;
    // Map sponsoring applies when the config allows it, a map key is given, and the session
    // holder's find returns null for that key. Coin sponsoring applies when the config allows it
    // and the default product's balance is above zero.
    boolean sponsorMap = (mapSponsoring == null || mapSponsoring) && mapKey != null && ((MapEntryHolder) session.holder).find(mapKey) == null;

    Boolean coinSponsoring = config.coinSponsoring;
    boolean sponsorCoins = (coinSponsoring == null || coinSponsoring) && ((ServiceRegistry) session.iconProvider).cashier.getBalance(PurchaseRecord2.DEFAULT_PRODUCT) > 0;

    // With neither option, the four sponsor fields are null and no separator or sponsoring section
    // is added; buildGameSettingsValidated skips null sponsor boxes.
    if (!sponsorMap && !sponsorCoins)
    {
      g.sponsorMapToggle = null;
      g.sponsorFirstBox = null;
      g.sponsorSecondBox = null;
      g.sponsorThirdBox = null;
    }
    else
    {
      Label separatorBrush = g.theme().separatorBrush();
      Orientation orientation = Orientation.HORIZONTAL;
      content.append(new OrientedPanel(separatorBrush, orientation));

      DecoratedPanel sponsorOptions = new DecoratedPanel();
      sponsorOptions.setVisibility(Visibility.INVISIBLE_GONE);

      PressableButton sponsorToggle = new PressableButton();
      sponsorToggle.setState(Enabled.ENABLED_HIGHLIGHTED);
      sponsorToggle.toggled = false;
      // Same pattern as the options header, with ActionBinding kind 11 over the sponsoring panel,
      // which also starts gone.
      sponsorToggle.listener = new ActionBinding(sponsorOptions, sponsorToggle, (byte) 11);

      String sponsoringText = Formatter.translate("Sponsoring[i18n]: Sponsoring");
      content.append(UiFactory.row("-.", UiFactory.alignLeft(UiFactory.header(new Label(sponsoringText))), UiFactory.weighted(255, UiFactory.row(".-", sponsorToggle, UiFactory.filler()))));
      content.append(sponsorOptions);
      sponsorOptions.append(UiFactory.verticalGap(10));

      if (sponsorMap)
      {
        Spacer gap = UiFactory.gap(5);
        ParentDirectoryItem group = (ParentDirectoryItem) g.lookup(groupKey);
        BoxLayoutPanel priceRow = UiFactory.row("..", gap, UiFactory.alignLeft(new ContentLoader(g, group, session, (byte) 1)));
        SceneContext toggleStyle = g.theme().toggleStyle();
        g.sponsorMapToggle = new PressableButton(toggleStyle);
        TextMeasurer font = g.theme().headerFont();
        String text = Formatter.translate("SponsorMap[i18n]: Sponsor Map");
        LabelCell cell = UiFactory.alignLeft(UiFactory.header(new Label(font, text)));
        SelectionPanel style = g.theme().descriptionStyle();
        CharSequence info = Markup.parse(Formatter.translate("SponsorMapETC[i18n]: By sponsoring the map, players which do not own the map can join the game also.\n\n{LINE}IMPORTANT{/LINE}: you don't need to sponsor maps that are currently FREE."));
        sponsorOptions.append(UiFactory.row("-...", cell, new Label(style, info), UiFactory.gap(2),
            UiFactory.weighted(255, UiFactory.row("..", UiFactory.alignLeft(g.sponsorMapToggle), new TabItem(g, priceRow, (byte) 2)))));
      }
      else
      {
        g.sponsorMapToggle = null;
      }

      if (sponsorCoins)
      {
        ServiceFactory2 layoutKey = ScrollableHeaderScreen.FACTORY;
        ScrollableHeaderScreen firstLayout = (ScrollableHeaderScreen) g.lookup(layoutKey);
        g.sponsorFirstBox = new GameFilterList(firstLayout, (byte) 1);
        ScrollableHeaderScreen secondLayout = (ScrollableHeaderScreen) g.lookup(layoutKey);
        g.sponsorSecondBox = new GameFilterList(secondLayout, (byte) 1);
        ScrollableHeaderScreen thirdLayout = (ScrollableHeaderScreen) g.lookup(layoutKey);
        g.sponsorThirdBox = new GameFilterList(thirdLayout, (byte) 1);

        // When the config leaves coin sponsoring open, each box gets a leading "N/A" entry, which
        // shifts every amount by one index. buildGameSettingsValidated subtracts that one, so
        // "N/A" yields index −1 and no sponsor item.
        if (config.coinSponsoring == null)
        {
          g.sponsorFirstBox.addLabel(Formatter.translate("NA[i18n]: N/A"));
          g.sponsorSecondBox.addLabel(Formatter.translate("NA[i18n]: N/A"));
          g.sponsorThirdBox.addLabel(Formatter.translate("NA[i18n]: N/A"));
        }

        // Reads AMOUNT_STEPS from index 0 to 15, so that array must hold at least 16 amounts.
        // After selecting index 0, a box without "N/A" starts on the first amount.
        for (int i = 0; i < 16; i++)
        {
          int[] amounts = PurchaseCart.AMOUNT_STEPS;
          g.sponsorFirstBox.addAmount(amounts[i]);
          g.sponsorSecondBox.addAmount(amounts[i]);
          g.sponsorThirdBox.addAmount(amounts[i]);
        }

        g.sponsorFirstBox.select(0);
        g.sponsorSecondBox.select(0);
        g.sponsorThirdBox.select(0);

        {
          TextMeasurer font = g.theme().headerFont();
          String text = Formatter.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 1);
          LabelCell cell = UiFactory.alignLeft(UiFactory.header(new Label(font, text)));
          SelectionPanel style = g.theme().descriptionStyle();
          String info = Formatter.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.");
          sponsorOptions.append(UiFactory.row("-...", cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.sponsorFirstBox))));
        }
        {
          TextMeasurer font = g.theme().headerFont();
          String text = Formatter.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 2);
          LabelCell cell = UiFactory.alignLeft(UiFactory.header(new Label(font, text)));
          SelectionPanel style = g.theme().descriptionStyle();
          String info = Formatter.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.");
          sponsorOptions.append(UiFactory.row("-...", cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.sponsorSecondBox))));
        }
        {
          TextMeasurer font = g.theme().headerFont();
          String text = Formatter.format("SponsorXPlace[i18n]: Sponsor: {0}. Place", 3);
          LabelCell cell = UiFactory.alignLeft(UiFactory.header(new Label(font, text)));
          SelectionPanel style = g.theme().descriptionStyle();
          String info = Formatter.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.");
          sponsorOptions.append(UiFactory.row("-...", cell, new Label(style, info), UiFactory.gap(2), UiFactory.weighted(255, UiFactory.fillWidth(g.sponsorThirdBox))));
        }
      }
      else
      {
        g.sponsorFirstBox = null;
        g.sponsorSecondBox = null;
        g.sponsorThirdBox = null;
      }

      sponsorOptions.append(UiFactory.verticalGap(10));
    }
  }

  /**
   * Returns false when the platform is not available. When the platform's daemon is scheduled and
   * its alarm is active, the result is true. With no active daemon, only device types with ordinal
   * 15 or 50 give false; every other type gives true.
   */
  public static boolean canRunInBackground()
  {
    if (GameContext.platform().isAvailable())
    {
      PlatformBase platform = GameContext.platform();
      DaemonScheduler daemon;
      boolean active;
      // isAvailable is checked again before the storage daemon is read; the alarm check gets the
      // daemon's context and daemon class.
      if (platform.isAvailable() && (daemon = platform.storage).isScheduled()) {
        active = ExecAndroidLibGDXDaemonViaAlarm.active((Context) daemon.context, (Class) daemon.daemon);
      } else {
        active = false;
      }
      if (!active)
      {
        int ordinal = GameContext.platform().device.type.ordinal();
        if (ordinal == 15 || ordinal == 50) {
          return false;
        }
      }
      return true;
    }

    return false;
  }

  /**
   * Creates a rules panel with capacity 16 and adds six rule sets in a fixed order: core, UI,
   * text, game, layout, then extra view rules.
   */
  public static RulesPanel buildGameSettings()
  {
    RulesPanel rules = RulesPanel.create(16, null);
    rules.add(ViewModules.coreRules());
    rules.add(UiFactory.uiRules());
    rules.add(Formatter.textRules());
    rules.add(GameUtil.gameRules());
    rules.add(UiFactory.layoutRules());
    rules.add(ViewModules.extraRules());
    return rules;
  }

  /** Keeps the ban that the ban editor popup handed to this ban table (mode 5). */
  public final void applyRequest(BanEntry request)
  {
    this.request = request;
  }

  /**
   * For an EntryListView. Each entry gets its own row container, holding the entry and a
   * horizontal separator under it. The removal action receives the list, the entry and the row, so
   * it can take out the whole row rather than just the entry. The row is appended at the end of
   * the list.
   */
  public final void addEntry(EntryData data)
  {
    EntryListView list = (EntryListView) this.view;
    BoxLayoutPanel row = UiFactory.rowContainer(2);
    EntryStyle style = (EntryStyle) ((Context4) list.context).get(EntryStyle.KEY);
    EntryRow entry = new EntryRow(style, (byte) 12);
    style.action = new EntryAction(entry, (byte) 28);
    entry.removeAction = new EntryRemoval(list, entry, row, (byte) 16);
    entry.bind(data);
    row.addChild(entry, false);
    ThemeFactory colors = AppContext.DEFAULT;
    row.addChild(new OrientedPanel(UiUtils.brush(colors, colors), Orientation.HORIZONTAL), false);
    list.entries.addChild(row, false);
  }

  /**
   * The game-start form under the name the start action uses: the nation count as game size, the
   * turn span as duration and the reserved slots as the amount spread over the players.
   */
  public final GameSettings2 bindGameInfo(long nationCount, long turnSpan, Long reservedSlots) throws LocalizedException
  {
    return createGameForm(nationCount, turnSpan, reservedSlots);
  }

  /**
   * Builds the start options for the type chosen in the form. The timed type takes the
   * last-joinable value at the selected index. The round and duration types take max players as
   * index + 2 and spread amount as amount × maxPlayers / gameSize (100 coins, 8 players, size 4
   * gives 200), so gameSize must be non-zero whenever amount is given. Any other type throws.
   * Start-time errors are reported and return null instead of throwing.
   */
  public final GameSettings2 createGameForm(long gameSize, long duration, Long amount) throws LocalizedException
  {
    GameScreen g = (GameScreen) this.view;
    Symbol form = g.currentEntry();
    Symbol timedMode = JoiningTurnRule.TYPE;
    long minStart = 2L;
    GameSettings2 options;

    if (form == timedMode)
    {
      options = GameSettings2.create((Long) g.lastJoinableValues.get(g.lastJoinableBox.selectedIndex), gameSize, amount);
    }
    else if (form == GameConfig2.MODE)
    {
      long maxPlayers = g.maxPlayersBox.selectedIndex + 2L;
      Long share = amount != null ? Long.valueOf(amount.longValue() * maxPlayers / gameSize) : null;
      long advancing = g.advancingBox.selectedIndex + 1;

      GameConfig2 settings = new GameConfig2();
      settings.init(maxPlayers, share);
      // Round mode 2, the game size and the advancing count are set before validate is called, so
      // validation sees every field.
      settings.roundMode = 2;
      settings.gameSize = gameSize;
      settings.advancingCount = advancing;
      settings.validate();
      options = settings;
    }
    else
    {
      if (form != DurationRange.MODE) {
        throw new LocalizedException("Form not implemented: " + form + ".", null);
      }
      long maxPlayers = g.maxPlayersBox.selectedIndex + 2L;
      options = DurationRange.create(maxPlayers, duration, amount != null ? Long.valueOf(amount.longValue() * maxPlayers / gameSize) : null);
    }

    DateTime startTime;
    // The start date must match "{yyyy}-{MM}-{dd} {hh}:{mm}". A parse failure is reported and ends
    // the build with null.
    if (((CsvWriter) g.startDateField.getText()).length > 0)
    {
      try {
        startTime = DateTime.parse(((CsvWriter) g.startDateField.getText()).toString(), "{yyyy}-{MM}-{dd} {hh}:{mm}", false);
      }
      catch (Exception e)
      {
        ExceptionHelper.report("ErrorParsingTheStartTimeETC[i18n]: Error parsing the start time.");
        return null;
      }
    }
    else
    {
      // Competition forms need a start date; without one the player is told and no options are
      // returned.
      if (form.isCompetition()) {
        ExceptionHelper.report("NoStartDateSetETC[i18n]: No start date set.");
        return null;
      }
      startTime = null;
    }

    options.startTime = startTime;

    // A fixed start time replaces the player-count start, so startDelay is cleared.
    if (startTime != null)
    {
      options.startDelay = null;
    }
    else
    {
      int startIndex = g.gameStartBox.selectedIndex;
      long maxPlayers = options.playerCount;
      long startPlayers;
      if (startIndex == 0)
      {
        // automatic: 69% of the slots, kept within 4..8
        startPlayers = 69L * maxPlayers / 100L;
        if (startPlayers < 4L) {
          startPlayers = 4L;
        }
        if (startPlayers > 8L) {
          startPlayers = 8L;
        }
      }
      else
      {
        // Percent mode takes 5k% of the slots: index 4 (20%) with 8 slots gives 160 / 100 = 1,
        // which the next step raises to 2.
        startPlayers = startIndex * 5L * maxPlayers / 100L;
      }
      // The result is at least 2 and at most the player count: below 2 becomes minStart (2), and
      // above maxPlayers becomes maxPlayers.
      options.startDelay = startPlayers >= 2L ? (startPlayers > maxPlayers ? maxPlayers : startPlayers) : minStart;
    }

    options.flagE = true;
    options.flagF = true;

    PressableButton incognito = g.incognitoToggle;
    if (incognito != null) {
      options.flagG = incognito.toggled;
    } else {
      // Without a toggle, the value comes from the config; the constructor builds no toggle only
      // when that config field is set.
      options.flagG = g.config.incognito;
    }

    PressableButton publicToggle = g.publicToggle;
    if (publicToggle != null) {
      options.flagH = publicToggle.toggled;
      return options;
    }
    options.flagH = g.config.publiclyViewable;
    return options;
  }

  /**
   * Collects the join requirements, the rated flag and the coin or map sponsorship from the form.
   * Players for whom AccessRules.canAccess is false are checked against clan settings that would
   * keep them out of their own game. Two such cases throw a LocalizedException naming the needed
   * number of members per clan; the clan-only case is reported and returns null.
   */
  public final GameOptionsValidator buildGameSettingsValidated() throws LocalizedException
  {
    GameScreen g = (GameScreen) this.view;
    Long unlimited = Long.MAX_VALUE;
    PlayerRestriction requirements = PlayerRestriction.createDefault();

    SelectBox minBox = g.minRankingBox;
    int minIndex = minBox.selectedIndex;
    // Index 0 ("any") leaves the rank open, the last index ("unranked") becomes Long.MAX_VALUE,
    // and any index in between is the rank itself.
    if (minIndex <= 0) {
      requirements.minRank = null;
    } else if (minIndex < minBox.itemCount() - 1) {
      requirements.minRank = (long) g.minRankingBox.selectedIndex;
    } else {
      requirements.minRank = unlimited;
    }

    SelectBox maxBox = g.maxRankingBox;
    int maxIndex = maxBox.selectedIndex;
    if (maxIndex <= 0) {
      requirements.maxRank = null;
    } else if (maxIndex < maxBox.itemCount() - 1) {
      requirements.maxRank = (long) g.maxRankingBox.selectedIndex;
    } else {
      requirements.maxRank = unlimited;
    }

    requirements.minLevel = g.minRatingField.getSelectedDelay();
    requirements.maxLevel = g.maxRatingField.getSelectedDelay();
    requirements.minLimit = null;
    requirements.maxLimit = null;

    SelectBox clanBox = g.clanPlayersBox;
    // The last entry, "no limit", gives a null limit. Otherwise the index is the limit, with 0
    // meaning no clans.
    if (clanBox.selectedIndex >= clanBox.itemCount() - 1) {
      requirements.clanLimit = null;
    } else {
      requirements.clanLimit = (long) g.clanPlayersBox.selectedIndex;
    }

    PressableButton nonClan = g.nonClanToggle;
    if (nonClan != null) {
      requirements.clanMode = nonClan.toggled;
    } else {
      requirements.clanMode = g.config.nonClanPlayers;
    }

    if (!AccessRules.canAccess(((AppModel) g.session.model).listener, false))
    {
      Long maxPerClan = requirements.clanLimit;
      // A limit below 1 means "no clans (or friends)", which a clan member could not join.
      if (maxPerClan != null && maxPerClan < 1L && ((AppModel) g.session.model).listener.hasClan()) {
        throw new LocalizedException("InvalidClanAndFriendsConfigurationXETC[i18n]: You have chosen an invalid clan & friends configuration which would not allow you to join the game. Needs to have {0} or more clan members per clan.",
            new Object[] { Long.valueOf(1L) });
      }
    }
    if (!AccessRules.canAccess(((AppModel) g.session.model).listener, false))
    {
      Long maxPerClan = requirements.clanLimit;
      // Without a clan but with the GANG flag, a limit of 0 or 1 is refused and at least 2 is
      // required.
      if (maxPerClan != null && maxPerClan < 2L && !((AppModel) g.session.model).listener.hasClan() && ((AppModel) g.session.model).listener.profile.settings.has(AccountFlag.GANG)) {
        throw new LocalizedException("InvalidClanAndFriendsConfigurationXETC[i18n]: You have chosen an invalid clan & friends configuration which would not allow you to join the game. Needs to have {0} or more clan members per clan.",
            new Object[] { Long.valueOf(2L) });
      }
    }
    // clanMode false means only clan players may join, which a player without a clan could not.
    if (!AccessRules.canAccess(((AppModel) g.session.model).listener, false) && !requirements.clanMode && !((AppModel) g.session.model).listener.hasClan())
    {
      ExceptionHelper.report("InvalidClanOnlyConfigurationETC[i18n]: You have chosen the clan-only option which would not allow you to join the game.");
      return null;
    }

    Rules joining = Rules.create();
    PressableButton rated = g.ratedToggle;
    // Stays false when the form had no rated toggle.
    joining.enabled = rated != null && rated.toggled;

    PurchaseCart sponsorship = PurchaseCart.create();
    PressableButton sponsorMap = g.sponsorMapToggle;
    if (sponsorMap != null) {
      sponsorship.dirty = sponsorMap.toggled;
    }
    sponsorship.adoptAliases();

    Boolean coinSponsoring = g.config.coinSponsoring;
    if (coinSponsoring == null || coinSponsoring)
    {
      int[] amounts = PurchaseCart.AMOUNT_STEPS;

      GameFilterList first = g.sponsorFirstBox;
      if (first != null) {
        // Removes the "N/A" offset that the constructor added when config.coinSponsoring is null.
        // With that offset, selecting index 3 gives amounts[2], and "N/A" gives −1, so no item is
        // added.
        int index = first.selectedIndex() - (g.config.coinSponsoring == null ? 1 : 0);
        if (index >= 0) {
          // The first argument is the place the coins are for: 1, 2 or 3.
          sponsorship.addItem(1L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[index]);
        }
      }
      GameFilterList second = g.sponsorSecondBox;
      if (second != null) {
        int index = second.selectedIndex() - (g.config.coinSponsoring == null ? 1 : 0);
        if (index >= 0) {
          sponsorship.addItem(2L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[index]);
        }
      }
      GameFilterList third = g.sponsorThirdBox;
      if (third != null) {
        int index = third.selectedIndex() - (g.config.coinSponsoring != null ? 0 : 1);
        if (index >= 0) {
          sponsorship.addItem(3L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[index]);
        }
      }
    }

    Boolean extraOption = g.config.extraOption;
    return GameOptionsValidator.create(requirements, joining, sponsorship, new ConstantsHolder());
  }

  /**
   * Stores the editor's current text under the language being edited (ticks, where null is the
   * default) before reading, or removes that language when the text is null. Returns null when
   * nothing is stored, and shows an error and returns null when no default text exists. A lone
   * default text comes back as plain text. Otherwise, the result packs every language into one
   * "[i18nx]: " string.
   */
  public final String buildLocalizedText()
  {
    ChartPanel2 textView = (ChartPanel2) this.view;
    String text = textView.model.textValue();
    KeyedSortedCollection texts = textView.legend;
    AppLocale language = textView.ticks;

    if (text != null) {
      texts.put(language, text);
    } else {
      texts.remove(language);
    }

    ObjectList allLanguages = texts.keys;
    ProbingObjectMap allTexts = (ProbingObjectMap) texts.map;

    if (allLanguages.size == 0) {
      return null;
    }

    if (!allTexts.containsKey(null))
    {
      UiFactory.showError("No default text entered.");
      return null;
    }

    if (allTexts.containsKey(null) && allLanguages.size == 1)
    {
      return GameContext.toPlainText((String) allTexts.get(null));
    }

    // When the default key maps to null, the first stored value stands in as the default.
    String defaultText = (String) allTexts.get(null);
    if (defaultText == null) {
      defaultText = (String) texts.valueAt(0);
    }

    ProbingObjectMap otherTexts = new ProbingObjectMap(4, 0.75F);
    ObjectList otherLanguages = new ObjectList(4, 0);

    // Copies each non-null language once, in key order; a repeated language keeps its place and
    // takes the later text.
    for (int i = 0; i < allLanguages.size; i++)
    {
      AppLocale pair = (AppLocale) allLanguages.get(i);
      if (pair != null)
      {
        String translation = (String) allTexts.get(pair);
        if (!otherTexts.containsKey(pair)) {
          otherLanguages.add(pair);
        }
        otherTexts.put(pair, translation);
      }
    }

    if (otherLanguages.size == 0)
    {
      return defaultText;
    }

    // Default "Hello" plus a language with code "de" holding "Hallo" gives "[i18nx]: Hello [de]:
    // Hallo", with each text escaped. A language with no Language object writes an empty code,
    // "[]: ".
    CsvWriter builder = new CsvWriter();
    builder.append("[i18nx]: ");
    builder.append(StringUtils.escape(defaultText));

    for (int i = 0; i < otherLanguages.size; i++)
    {
      AppLocale pair = (AppLocale) otherLanguages.get(i);
      builder.append(" [");
      Language lang = pair.language;
      builder.append(lang != null ? lang.code : "");
      builder.append("]: ");
      builder.append(StringUtils.escape((String) otherTexts.get(pair)));
    }

    return builder.toString();
  }

  public final void updateRowVisibility()
  {
    // Reads no state, so each call sets the same visibility on every item of the GameFilterPanel.
    GameFilterPanel panel = (GameFilterPanel) this.view;
    GameDisplayOptionsPanel passwordProtectedItem = panel.passwordProtectedItem;
    GameDisplayOptionsPanel publiclyViewableItem = panel.publiclyViewableItem;
    GameDisplayOptionsPanel incognitoModeItem = panel.incognitoModeItem;
    GameDisplayOptionsPanel numberOfPlayersItem = panel.numberOfPlayersItem;
    GameDisplayOptionsPanel bettingCoinsItem = panel.bettingCoinsItem;
    GameDisplayOptionsPanel sponsoredCoinsItem = panel.sponsoredCoinsItem;
    GameDisplayOptionsPanel sponsoredMapItem = panel.sponsoredMapItem;
    GameDisplayOptionsPanel rankedEventItem = panel.rankedEventItem;
    GameDisplayOptionsPanel ratedGameItem = panel.ratedGameItem;
    GameDisplayOptionsPanel competitionItem = panel.competitionItem;
    GameDisplayOptionsPanel singleMatchItem = panel.singleMatchItem;

    Visibility visible = Visibility.VISIBLE;
    singleMatchItem.setVisibility(visible);
    competitionItem.setVisibility(visible);
    ratedGameItem.setVisibility(visible);
    rankedEventItem.setVisibility(visible);
    sponsoredMapItem.setVisibility(visible);
    sponsoredCoinsItem.setVisibility(visible);
    // All rows are shown except betting coins, which is always hidden.
    bettingCoinsItem.setVisibility(Visibility.INVISIBLE_GONE);
    numberOfPlayersItem.setVisibility(visible);
    incognitoModeItem.setVisibility(visible);
    publiclyViewableItem.setVisibility(visible);
    passwordProtectedItem.setVisibility(visible);
  }

  /**
   * Sets what the view follows (mode 7: the connection state of a ConnectionStatusWidget; other
   * modes: the scene root of a DebugScreen) and resets the view until its next update.
   */
  public final void bindMapInfo(Object info)
  {
    byte kind = this.mode;
    CoinsScreenBase target = this.view;
    switch (kind) {
    case 7:
      {
        ConnectionStatusWidget host = (ConnectionStatusWidget) target;
        // Compares by reference, so binding the same object again keeps the current state. A new
        // object resets the timestamp and the retry count, shows the placeholder, and hides the
        // three status views.
        if (host.connectionState != info) {
          host.connectionState = (NamedView) info;
          host.timestamp = Long.MIN_VALUE;
          host.retryCount = 0;
          host.placeholderStatus.setVisibility(Visibility.VISIBLE);
          StatusLabel details = host.onlineStatus;
          Visibility gone = Visibility.INVISIBLE_GONE;
          details.setVisibility(gone);
          host.modeSwitch.setVisibility(gone);
          host.recoveryStatus.setVisibility(gone);
        }
        return;
      }
    default:
      {
        DebugScreen host = (DebugScreen) target;
        // Same reference check. A new scene root clears the last update time and puts "..." into
        // all ten text views.
        if (host.sceneRoot != info) {
          host.sceneRoot = (SceneRoot) info;
          host.lastUpdate = Long.MIN_VALUE;
          host.cpuInfo.setText("...");
          host.osInfo.setText("...");
          host.rendererInfo.setText("...");
          host.infoText.setText("...");
          host.eventText.setText("...");
          host.xText.setText("...");
          host.osText.setText("...");
          host.cpuText.setText("...");
          host.raidText.setText("...");
          host.dText.setText("...");
        }
        return;
      }
    }
  }

  /**
   * Stores the handle on the GameSetupPanel. A non-null handle fills the panel from its host and
   * its progress state; a null handle resets the panel's visibility.
   */
  public final void showGame(GameHandle entry)
  {
    GameSetupPanel info = (GameSetupPanel) this.view;
    info.parentScreen = entry;
    if (entry != null)
    {
      PlayRoomController header = entry.host;
      ProgressTracker2 details = entry.state;
      // The progress state's own color is used only for planning type NONE; any other planning
      // type uses AccessRules.UNIT_START. The play URI is built from the host's info attribute and
      // the state's key.
      info.updateFromGame(((AppModel) ClientState.session.appContext).queue, details.initialized, details.mode == PlanningType.NONE ? details.color : AccessRules.UNIT_START, PlayKey.toPlayUri(header.info.attr, details.key),
          details.describe(header.current()), details.tooltip, details.renderer, details.caption, details.config, details.state, details.clock);
      return;
    }
    info.resetVisibility();
  }

  public final void setDescription(String description)
  {
    ((ChartPanel2) view).model.setHint(description);
  }

  public final void setDescriptionHandler(StateListener descHandler)
  {
    ((ChartPanel2) view).model.listener = descHandler;
  }

  /** The text input's value under the names that the edit dialogs use. */
  public final void setInputText(String displayText)
  {
    setDisplayText(displayText);
  }

  /**
   * Same as setDisplayText, under another name.
   */
  public final void setValue(String displayText)
  {
    setDisplayText(displayText);
  }

  /** The text under the name that the settings page's editors set it by (getInput reads it). */
  public final void setInput(String displayText)
  {
    setDisplayText(displayText);
  }

  /**
   * Like getText and getInput, this calls buildLocalizedText, so reading first writes the editor's
   * text into the stored language map and can show an error when no default text exists.
   */
  public final String getDisplayText()
  {
    return buildLocalizedText();
  }

  public final String getText()
  {
    return buildLocalizedText();
  }

  /** The same text under the name that the quick-join form reads the entry name by. */
  public final String getInput()
  {
    return buildLocalizedText();
  }

  /**
   * Replaces all stored texts with those parsed from displayText. A "[i18nx]: " string puts its
   * default text under the null key and each listed language under its own key; any other string
   * is unescaped and becomes the only default text. Null leaves no text at all. The editor then
   * switches to the default language and shows its text, or "" when none exists.
   */
  public final void setDisplayText(String displayText)
  {
    ChartPanel2 textView = (ChartPanel2) this.view;
    KeyedSortedCollection texts = textView.legend;
    texts.clear();

    if (displayText != null)
    {
      if (displayText.startsWith("[i18nx]: "))
      {
        CallbackAdapter entry = CallbackAdapter.parseLocalized(displayText);
        KeyedSortedCollection parsed = (KeyedSortedCollection) entry.data;
        String defaultText = (String) entry.target;
        if (defaultText != null)
        {
          texts.put(null, defaultText);
        }

        for (int j = 0; j < parsed.keys.size; j++)
        {
          AppLocale language = (AppLocale) parsed.order.get(j);
          // A null language in the parsed order takes the default text.
          texts.put(language, language == null ? (String) entry.target : (String) ((ProbingObjectMap) parsed.map).get(language));
        }
      }
      else
      {
        texts.put(null, Formatter.unescape(displayText));
      }
    }

    textView.ticks = null;
    AbstractTextEditor input = textView.model;
    CharSequence text = (CharSequence) texts.getOrDefault(null, "");
    input.setText(text != null ? text : "");
  }

  /**
   * Fetches the registered MessageView and sets its text through the MessageView constructor.
   */
  public MultiplayerSetupScreen(String text)
  {
    this((MessageView) AppContext.registry.get(MessageView.KEY), text);
    mode = 14;
  }

  /**
   * Builds the background toggle on the registered StatusPanel3 without the highlighted state.
   */
  public MultiplayerSetupScreen(NetworkComponentsProvider p)
  {
    this((StatusPanel3) AppContext.registry.get(StatusPanel3.LABEL_TYPE), p, false);
    mode = 16;
  }

  public MultiplayerSetupScreen(MessageView v, String text)
  {
    super(v);
    this.mode = 14;
    v.text = text;
  }

  /**
   * Shows the map's version warning on a settings screen. The row stays hidden with no session,
   * with no known version limit (limits.version is −1), or when the map's version is at least the
   * limit. With a limit of 5, version 3 shows "old config" with the negative mode, and version 0
   * shows "custom" instead.
   */
  public MultiplayerSetupScreen(SettingsScreen3 u, BaseEntry n)
  {
    super(u);
    this.mode = 13;

    ChessPanel badge = u.settings;
    ComponentHandle warningRow = u.root;
    HoverTextNode hint = u.source;
    NetworkComponentsProvider session = ClientState.session;

    if (session != null)
    {
      VersionLimit limits = ((MapEntryHolder) session.holder).limits;
      if (limits.version != -1L)
      {
        if (n.version() >= limits.version)
        {
          warningRow.setVisibility(Visibility.INVISIBLE_GONE);
          hint.text = null;
        }
        else
        {
          warningRow.setVisibility(Visibility.VISIBLE);
          if (n.version() == 0L)
          {
            badge.setMode(SafetyMode.NONE);
            badge.setText(Localizer.instance.get("custom[i18n]: custom"));
            hint.text = Localizer.instance.get("CustomModdedMapETC[i18n]: This is a custom modded map. Balancing might be different than expected.");
          }
          else
          {
            badge.setMode(SafetyMode.MODE_NEGATIVE);
            badge.setText(Localizer.instance.get("oldConfig[i18n]: old config"));
            hint.text = Localizer.instance.get("OutdatedMapInformationETC[i18n]: This map is outdated and uses an older and potentially less balanced version of the parameters.");
          }
        }
      }
      else
      {
        warningRow.setVisibility(Visibility.INVISIBLE_GONE);
        hint.text = null;
      }
    }
    else
    {
      warningRow.setVisibility(Visibility.INVISIBLE_GONE);
      hint.text = null;
    }
  }

  /**
   * The toggle's listener is ActionBinding kind 7 over the panel and the session. Its on state
   * follows the same alarm-daemon check as canRunInBackground: on only when the daemon is
   * scheduled and active.
   */
  public MultiplayerSetupScreen(StatusPanel3 y, NetworkComponentsProvider p, boolean x)
  {
    super(y);
    this.mode = 16;

    ThemeFactory colors = AppContext.DEFAULT;
    SceneContext toggleStyle = UiUtils.toggleStyle(colors, colors);
    (y.model = new PressableButton(toggleStyle)).setState(x ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
    PressableButton toggle = y.model;
    toggle.listener = new ActionBinding(y, p, (byte) 7);

    PlatformBase platform = GameContext.platform();
    DaemonScheduler daemon;
    boolean active;
    if (platform.isAvailable() && (daemon = platform.storage).isScheduled()) {
      active = ExecAndroidLibGDXDaemonViaAlarm.active((Context) daemon.context, (Class) daemon.daemon);
    } else {
      active = false;
    }
    toggle.toggled = active;
  }

  /**
   * A row of the server list (ItemListScreen.addEntries): the log review view over one group of
   * server managers. Its menus (latest logs, logs of a range, upgrades, reboot) work through the
   * group, its header line shows the managers' names and its status follows the group's pings.
   */
  public MultiplayerSetupScreen(LogReviewPanel v, CallbackDispatcher2 managers)
  {
    super(v);
    this.mode = 9;
    v.setController(new LogController(managers));
    v.defaultStyle.setText(managers.getName());
    // The details box is another binder of this class; it receives the manager group as the object
    // it follows.
    v.detailsBox.bindMapInfo(managers);
  }

  /**
   * The row of the extra server that the server list adds first (the separate API server, a
   * single manager): the same row over a group of that one manager.
   */
  public MultiplayerSetupScreen(LogReviewPanel v, CachedLoader manager)
  {
    this(v, new CallbackDispatcher2(new CachedLoader[] { manager }, (byte) 0));
  }

  /**
   * Fills a map details view from info. Each tag goes on its own line, and a tag not ending in a
   * digit is cut at its first dot: "foo.bar" becomes "foo.*", while "v1.2" stays whole. The images
   * and color panels are shown only when the map's rules give no access state or the state
   * ENABLED_ROOT. A null info clears the labels and hides both panels.
   */
  public MultiplayerSetupScreen(MapDetailsView c, MapSizeInfo info)
  {
    super(c);
    this.mode = 6;

    MultiplayerSetupScreen overlayBinding = c.overlayBinding;
    TextWidget2 description = c.tagsView;
    ViewPanel domPixColorPanel = c.colorPanel;
    ViewPanel imgsPanel = c.imagePanel;
    c.mapInfo = info;
    Label nameLabel = c.nameLabel;
    SessionState2 access = null;

    if (info != null)
    {
      nameLabel.setText(info.getName());
      Sheet sheet = info.tags();
      String desc = "";
      for (int i = 0; i < sheet.items.size; i++)
      {
        String msg = sheet.get(i).name;
        if (msg != null && msg.length() >= 1)
        {
          char last = Formatter.charFromEnd(1, msg);
          // non-numeric entries are shortened to a wildcard after the first dot
          if ("0123456789".indexOf(last) < 0)
          {
            int dot = msg.indexOf(46);
            if (dot >= 0)
            {
              msg = msg.substring(0, dot).concat(".*");
            }
          }
        }
        desc = Formatter.concat(desc, msg, "\n");
      }

      description.setText(desc);
      overlayBinding.bindMapInfo(info);
      c.statsBinding.bindMapInfo(info);

      Rules rules = info.rules();
      if (rules != null) {
        access = rules.access;
      }
      if (access != null && access.state != AccountMode.ENABLED_ROOT)
      {
        Visibility gone = Visibility.INVISIBLE_GONE;
        imgsPanel.setVisibility(gone);
        domPixColorPanel.setVisibility(gone);
      }
      else
      {
        Visibility visible = Visibility.VISIBLE;
        imgsPanel.setVisibility(visible);
        domPixColorPanel.setVisibility(visible);
      }
    }
    else
    {
      nameLabel.setText(null);
      description.setText(null);
      overlayBinding.bindMapInfo(null);
      Visibility gone = Visibility.INVISIBLE_GONE;
      imgsPanel.setVisibility(gone);
      domPixColorPanel.setVisibility(gone);
    }
  }

  public MultiplayerSetupScreen(int maxLen)
  {
    this((ChartPanel2) AppContext.registry.get(ChartPanel2.DEFAULT_STYLE), maxLen);
    mode = 2;
  }

  public MultiplayerSetupScreen(byte kind)
  {
    // Any kind other than 14 becomes a text input with mode 2. Both views go through the plain
    // constructor, and only the text input is then given a 128-character single-line editor.
    this(kind == 14 ? (MessageView) AppContext.registry.get(MessageView.KEY) : (ChartPanel2) AppContext.registry.get(ChartPanel2.DEFAULT_STYLE), kind == 14 ? (byte) 14 : (byte) 2);
    if (kind == 14)
    {
      ((MessageView) this.view).text = null;
    }
    else
    {
      initTextInput((ChartPanel2) this.view, 128, true, false);
    }
  }

  /**
   * Calls showGame only for a non-null handle, so a null handle leaves the panel as built, whereas
   * showGame(null) would reset its visibility.
   */
  public MultiplayerSetupScreen(GameSetupPanel w, GameHandle entry)
  {
    super(w);
    this.mode = 23;
    if (entry != null) {
      showGame(entry);
    }
  }

  public MultiplayerSetupScreen(ChartPanel2 k)
  {
    // A single-line input with no practical length limit.
    this(k, Integer.MAX_VALUE);
    mode = 2;
  }

  /**
   * Sets only the view and the given mode; no view is filled in.
   */
  public MultiplayerSetupScreen(CoinsScreenBase nm, byte mode)
  {
    super(nm);
    this.mode = mode;
  }

  public MultiplayerSetupScreen(ChartPanel2 k, int maxLen)
  {
    this(k, maxLen, false, true);
    mode = 2;
  }

  /**
   * The second argument only picks this overload, a multi-line input that allows line breaks; its
   * value is never read.
   */
  public MultiplayerSetupScreen(ChartPanel2 k, Object dummy)
  {
    this(k, Integer.MAX_VALUE, true, true);
    mode = 2;
  }

  public MultiplayerSetupScreen(ChartPanel2 k, int maxLen, boolean memo, boolean allowLineBreaks)
  {
    super(k);
    this.mode = 2;
    initTextInput(k, maxLen, memo, allowLineBreaks);
  }

  /**
   * Needs ClientState.session to be set, because the language list comes from its screen factory.
   * A memo input becomes a multi-line GoneToggleView that honours allowLineBreaks. Any other input
   * becomes an InputBoxAlt, which receives no allowLineBreaks argument. The editor starts empty on
   * the default language (ticks null), and the editor is added before the wrapped chart.
   */
  private void initTextInput(ChartPanel2 k, int maxLen, boolean memo, boolean allowLineBreaks)
  {
    AppLocale[] worlds = ((GameSettings) ClientState.session.screenFactory).supportedLanguages;
    ChildLayoutPanel panel = k.renderer;
    k.labels = worlds;

    AbstractTextEditor input;
    if (memo)
    {
      GameSettingsHolder style = AppContext.DEFAULT.areaStyle();
      input = new GoneToggleView(k, style, maxLen, allowLineBreaks);
      k.model = input;
    }
    else
    {
      LabelPanel style = AppContext.DEFAULT.fieldStyle();
      input = new InputBoxAlt(k, style, maxLen);
      k.model = input;
    }

    input.setText("");
    k.ticks = null;

    panel.addChild(k.model);
    panel.addChild(UiFactory.wrap(k.chart));
  }

  public MultiplayerSetupScreen(AbstractWidget m, NetworkComponentsProvider p, CallbackDispatcher2 pv)
  {
    super(m);
    this.mode = 19;

    // Stored as the screen's launch task, built over the manager group with kind 17.
    ActionCallback player = new ActionCallback(pv, null, (byte) 17);
    ((CampaignSetupScreen) m).launchTask = player;

    boolean player_in_group = pv != null;

    CampaignSetupScreen l = (CampaignSetupScreen) m;
    // The session and the loaded flag (true only when a manager group is given) are set first, so
    // they are in place when loadMapList runs last.
    l.session = p;
    l.loaded = player_in_group;
    l.loadMapList();
  }
}
