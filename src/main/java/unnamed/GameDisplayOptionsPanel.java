/*
 * Builds one long vertical settings page in its no-argument constructor. The page has a Game
 * Display section of map and popup toggles, a Game Controls section of toggles, an optional
 * desktop-only toggle, optional key rows, an event animation speed picker and a long run of event
 * replay toggles, then a Game Setup section with a difficulty picker and default-setup lists. Each
 * control takes its starting state from the object returned by NavigationController.getSession().
 * Each control also gets a listener or controller object that holds the control plus a small byte
 * selector. Most toggle rows are chained: the button a block configures is the one the previous
 * block's GameUtils2.appendNew returned, so block order decides which button each setting lands
 * on. The other constructors build plain horizontal or vertical groups for AppHelpers to fill, and
 * the visibility pair lets subclasses reach the base visibility pass under either name.
 */
package unnamed;

/**
 * The no-argument constructor adds headers and rows one after another through addChild and
 * GameUtils2.appendNew, and nothing in this class removes a child, so the order of the blocks
 * below is the order of the page.
 */
public class GameDisplayOptionsPanel extends BoxLayoutPanel
{
  /*
  Shows (draws) game-related settings: display, controls, events and setup defaults
   */
  public static final ModeDispatcher2 DEFAULT_OPTION_TYPE = new ModeDispatcher2((byte)26);
  // The same static under the names that the rows read it by (ColumnLayout's among them).
  public static final ModeDispatcher2 DEFAULT = DEFAULT_OPTION_TYPE;
  /**
   * DEFAULTS, SHARED and the other aliases here hold the very same instance as
   * DEFAULT_OPTION_TYPE, so an == check between any two of them is true and there is only one
   * object behind all the names.
   */
  public static final ModeDispatcher2 DEFAULTS = DEFAULT_OPTION_TYPE;
  public static final ModeDispatcher2 SHARED = DEFAULT_OPTION_TYPE;
  public static final ModeDispatcher2 STYLE_DEFAULTS = DEFAULT_OPTION_TYPE;
  public static final ModeDispatcher2 DEFAULT_LAYOUT = DEFAULT_OPTION_TYPE;
  public static final ModeDispatcher2 DEFAULT_SPEC = DEFAULT_OPTION_TYPE;
  /** The listener a remove-content options panel reports to (Panel2 sets a ResponseListener of kind 20). */
  public ResponseListener callback;
  /**
   * FACTORY and Companion are two more references to that single instance; like the others they
   * must stay textually after DEFAULT_OPTION_TYPE, because Java rejects a static initializer that
   * reads a later static field by simple name.
   */
  public static final ModeDispatcher2 FACTORY = DEFAULT_OPTION_TYPE;
  public static final ModeDispatcher2 Companion = DEFAULT_OPTION_TYPE;

  /**
   * Builds the whole page at construction time, and each control's start state is read from the
   * session once, here, before its row is added.
   */
  public GameDisplayOptionsPanel()
  {
    // Vertical orientation stacks the section headers and rows in the order they are added, with
    // the Game Display header first.
    super(Orientation.VERTICAL, 100);

    // Header and label texts all go through GdxUtils.translate with a string of the form
    // key[i18n]: fallback text, so a new row needs a new key in the same form.
    addChild(ScreenBuilder.sectionHeader(GdxUtils.translate("GameDisplay[i18n]: Game Display")));

    /*
    add options relating to display of certain map-features;
    each appended row hands back the toggle button for the next row
     */
    PressableButton q = new PressableButton();

    {
      // The listener takes the button itself plus a selector byte. In this file each
      // SettingFlagSetter selector from 0 to 29 appears exactly once, and so does each
      // SettingFlagUpdater selector, so a copied block needs a number not used elsewhere with its
      // class.
      q.listener = new SettingFlagSetter(q, (byte)9); // enable tile relations
      q.toggled = NavigationController.getSession().displayTileRelations;

      // The row is a horizontal group of a zero spacer, a left-middle label and a 255-wide box
      // holding the button; the format string has as many characters as the group has children,
      // three here.
      GameDisplayOptionsPanel subForm = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("TileColoringRelations[i18n]: Tile Coloring: Relations"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      // appendNew adds the row and returns the button the next block configures; without the
      // assignment the next block would set a new listener and state on this same button, already
      // placed in this row.
      q = GameUtils2.appendNew(this, subForm);
    }

    {
      // Fog of war uses SettingFlagSetter like tile relations, while the three display rows after
      // it use SettingFlagUpdater; when moving a row, keep the listener class and selector
      // together as a pair.
      q.listener = new SettingFlagSetter(q, (byte)20);
      q.toggled = NavigationController.getSession().displayTileFogofwar;

      // createHorizontalGroup returns a GameDisplayOptionsPanel, so each row is itself a panel of
      // this class nested inside the page.
      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("TileColoringFogOfWar[i18n]: Tile Coloring: Fog of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, u);
    }

    {
      // Selector 1 is used here under SettingFlagUpdater and separately under SettingFlagSetter
      // for Fast AI Updates; within this file a selector only identifies a setting together with
      // its listener class.
      q.listener = new SettingFlagUpdater(q, (byte)1);
      q.toggled = NavigationController.getSession().displayInputPopupInfo;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("InputPopupInfo[i18n]: Input Popup Info"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, u);
    }

    {
      // Selector 12 likewise appears here under SettingFlagUpdater and again under
      // SettingFlagSetter for Show Enemy Moves.
      q.listener = new SettingFlagUpdater(q, (byte)12);
      q.toggled = NavigationController.getSession().displaySettlementNames;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("SettlementNames[i18n]: Settlement Names"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, u);
    }

    {
      q.listener = new SettingFlagUpdater(q, (byte)23);
      // Settlement Info is the last display toggle; its button is the one the Settlement Names
      // row's appendNew returned.
      q.toggled = NavigationController.getSession().displaySettlementInfos;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("SettlementInfo[i18n]: Settlement Info"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      // The last display row uses addChild instead of appendNew, so no button is handed on and the
      // controls section has to start its own chain.
      addChild(u);
    }

    addChild(ScreenBuilder.sectionHeader(GdxUtils.translate("GameControls[i18n]: Game Controls")));

    /*
    controls
     */
    q = new PressableButton();

    {
      // Confirm end turn, movement auto-select and governors use SettingFlagUpdater selectors 27,
      // 28 and 29, the top of that class's 0 to 29 range in this file.
      q.listener = new SettingFlagUpdater(q, (byte)27);
      q.toggled = NavigationController.getSession().confirmEndturn;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("AlwaysConfirmEndTurn[i18n]: Always Confirm End Turn"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      // After the end-turn row, q holds the button the Movement Auto-Select block configures.
      q = GameUtils2.appendNew(this, u);
    }

    {
      q.listener = new SettingFlagUpdater(q, (byte)28);
      q.toggled = NavigationController.getSession().directMovements;

      GameDisplayOptionsPanel u  = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("MovementAutoSelect[i18n]: Movement Auto-Select"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, u);
    }

    {
      q.listener = new SettingFlagUpdater(q, (byte)29);
      q.toggled = NavigationController.getSession().optionGovernors;

      // subForm2 is only a different local name; the row is built the same way as its neighbours.
      GameDisplayOptionsPanel subForm2 = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("GovernorsByDefault[i18n]: Governors by Default"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, subForm2);
    }

    {
      // Minified Options is the only control in this file wired through SettingsApplier, with
      // selector 0.
      q.listener = new SettingsApplier(q, (byte)0);
      q.toggled = NavigationController.getSession().optionMinified;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("MinifiedOptions[i18n]: Minified Options"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      q = GameUtils2.appendNew(this, u);
    }

    {
      // Input Slider goes back to SettingFlagSetter with selector 0 and is the last button of the
      // controls chain.
      q.listener = new SettingFlagSetter(q, (byte)0);
      q.toggled = NavigationController.getSession().optionSlider;

      GameDisplayOptionsPanel u = AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("InputSlider[i18n]: Input Slider"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      );

      // addChild ends the controls chain here; the desktop row builds its own button and the key
      // rows need none.
      addChild(u);
    }

    {
      // getSystemInfo may return null, and the check below treats that as PlatformType.UNKNOWN
      // instead of dereferencing it.
      SystemInfoBase ch1 = GameContext.getCurrent().getSystemInfo();

      // ch1.value is cast to PlatformType, so the info object must hold a PlatformType there or a
      // ClassCastException is thrown; the row is added only when the resulting platform field
      // equals PlatformType2.DESKTOP.
      if((ch1 != null ? (PlatformType) ch1.value : PlatformType.UNKNOWN).platform == PlatformType2.DESKTOP)
      {
        // This row creates a fresh button and is added with addChild, so it stands outside every
        // chain and hands nothing to the next block.
        q = new PressableButton();
        q.listener = new SettingFlagSetter(q, (byte)1);
        // calculateFast is read only when the desktop branch runs; on any other platform this
        // setting has no row on this page.
        q.toggled = NavigationController.getSession().calculateFast;

        addChild(AppHelpers.createHorizontalGroup
        (
          ".-.",
          AppHelpers.createHorizontalSpacer(0),
          AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("FastAIUpdates[i18n]: Fast AI Updates"))),
          AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
        ));
      }
    }

    /*
    KEY BINDINGS
     */
    if(AppContext.instance().isKeyBindingsEnabled())
    {
      // Each key row is built from the session, a GameSettings default key and the raw translation
      // string; unlike the toggle labels, the label string is passed untranslated, so keyRow
      // receives the key[i18n]: form itself.
      addChild(ScreenBuilder.keyRow(NavigationController.getSession(),  GameSettings.defaultKeyF10, "KeyOpenMenu[i18n]: Key: Open Menu"));
      addChild(ScreenBuilder.keyRow(NavigationController.getSession(),  GameSettings.defaultKeyG, "KeyInaugurationParty[i18n]: Key: Inauguration Party"));
      addChild(ScreenBuilder.keyRow(NavigationController.getSession(),  GameSettings.defaultKeyH, "KeyHappiness Festival[i18n]: Key: Happiness Festival"));
      addChild(ScreenBuilder.keyRow(NavigationController.getSession(),  GameSettings.defaultKeyF, "KeyFertilityFestival[i18n]: Key: Fertility Festival"));
    }

    {
      // The loop below adds 16 items to this picker, so its selected index runs from 0 to 15.
      SelectBox n = new SelectBox(32);
      // The picker reports through popupController rather than a listener field; the difficulty
      // picker is the only other control here wired that way, with selector 3 instead of 2.
      n.popupController = new DeferredAction(n, (byte)2);

      // i runs from 5 to 20 inclusive, sixteen steps of a tenth, and the item index is i - 5.
      for(int i = 5; i <= 20; i++)
      {
        // i / 10 is integer division and i % 10 the tenths digit, so i = 5 gives 0.5, i = 12 gives
        // 1.2 and i = 20 gives 2.0 for the {0} slot.
        n.addItem(GdxUtils.formatText("factorX[i18n]: factor {0}", (i / 10) +"."+ (i%10)));
      }

      // Maps the stored speed back to an item: 1.0 gives round(10.0) - 5 = 5, the item for i = 10;
      // 0.5 gives 0 and 2.0 gives 15. A stored speed must lie between 0.5 and 2.0 for the result
      // to fall inside 0 to 15.
      n.setSelectedIndex(MathUtil.roundToInt(NavigationController.getSession().controlEventSpeed * 10.0F) - 5);

     // The speed row goes through appendNew, so q now holds a fresh button for the first event
     // row; the picker sits in the 255-wide box without a left-middle wrapper.
     q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
     (
       ".-.",
       AppHelpers.createHorizontalSpacer(0),
       AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("AnimationSpeedForEvents[i18n]: Animation Speed for Events"))),
       AppHelpers.createFixedWidthBox(255, n)
     ));

    }

    /*
    EVENT playSettings
     */

    {
      // The personal event rows use SettingFlagSetter selectors 2 to 8; selector 9 does not appear
      // among them because tile relations already uses it.
      q.listener = new SettingFlagSetter(q, (byte)2);
      q.toggled = NavigationController.getSession().replayPersonalBattles;

      // The button configured above goes into this row, and the button returned becomes the one
      // the Show Personal Moves block configures.
      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalBattles[i18n]: Events: Show Personal Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)3);
      q.toggled = NavigationController.getSession().replayPersonalMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalMoves[i18n]: Events: Show Personal Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)4);
      q.toggled = NavigationController.getSession().replayPersonalMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalMovesConquest[i18n]: Events: Show Personal Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)5);
      q.toggled = NavigationController.getSession().replayPersonalDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalDeclarationsOfWar[i18n]: Events: Show Personal Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)6);
      q.toggled = NavigationController.getSession().replayPersonalDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalWarsThatEnded[i18n]: Events: Show Personal Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)7);
      q.toggled = NavigationController.getSession().replayPersonalDiploOther;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalDiplomacy[i18n]: Events: Show Personal Diplomacy"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)8);
      q.toggled = NavigationController.getSession().replayPersonalExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowPersonalTradesSupport[i18n]: Events: Show Personal Trades/Support"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // The enemy rows continue the SettingFlagSetter run from 10 through 18, picking up after the
      // personal rows' 8.
      q.listener = new SettingFlagSetter(q, (byte)10);
      q.toggled = NavigationController.getSession().replayEnemyIntrusion;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyIntrusions[i18n]: Events: Show Enemy Intrusions"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)11);
      q.toggled = NavigationController.getSession().replayEnemyBattles;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyBattles[i18n]: Events: Show Enemy Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // This is the SettingFlagSetter 12; the SettingFlagUpdater 12 belongs to Settlement Names.
      q.listener = new SettingFlagSetter(q, (byte)12);
      q.toggled = NavigationController.getSession().replayEnemyMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyMoves[i18n]: Events: Show Enemy Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)13);
      q.toggled = NavigationController.getSession().replayEnemyMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyMovesConquest[i18n]: Events: Show Enemy Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)14);
      q.toggled = NavigationController.getSession().replayEnemyDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyDeclarationsOfWar[i18n]: Events: Show Enemy Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)15);
      q.toggled = NavigationController.getSession().replayEnemyDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyWarsThatEnded[i18n]: Events: Show Enemy Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener = new SettingFlagSetter(q, (byte)16);
      q.toggled = NavigationController.getSession().replayEnemyTaken;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyCaptures[i18n]: Events: Show Enemy Captures"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)17);
      q.toggled = NavigationController.getSession().replayEnemyDeath;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyDeaths[i18n]: Events: Show Enemy Deaths"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)18);
      q.toggled = NavigationController.getSession().replayEnemyExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowEnemyTrades[i18n]: Events: Show Enemy Trades"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    /*
    PROTECTORATE
     */

    {
      // Protectorate rows use SettingFlagSetter 19 and then 21 to 27; 20 belongs to the fog of war
      // row at the top of the page.
      q.listener  = new SettingFlagSetter(q, (byte)19);
      q.toggled = NavigationController.getSession().replayProtectorateBattles;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateBattles[i18n]: Events: Show Protectorate Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // 21 follows 19 directly in this run because 20 is already taken.
      q.listener  = new SettingFlagSetter(q, (byte)21);
      q.toggled = NavigationController.getSession().replayProtectorateMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateMoves[i18n]: Events: Show Protectorate Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)22);
      q.toggled = NavigationController.getSession().replayProtectorateMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateMovesConquest[i18n]: Events: Show Protectorate Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)23);
      q.toggled = NavigationController.getSession().replayProtectorateDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateDeclarationsOfWar[i18n]: Events: Show Protectorate Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)24);
      q.toggled = NavigationController.getSession().replayProtectorateDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateWarsThatEnded[i18n]: Events: Show Protectorate Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)25);
      q.toggled = NavigationController.getSession().replayProtectorateTaken;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateCaptures[i18n]: Events: Show Protectorate Captures"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)26);
      q.toggled = NavigationController.getSession().replayProtectorateDeath;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateDeaths[i18n]: Events: Show Protectorate Deaths"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)27);
      q.toggled = NavigationController.getSession().replayProtectorateExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorateTrades[i18n]: Events: Show Protectorate Trades"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    /*
    ALLY
     */

    {
      // Alliance battles and moves take the last SettingFlagSetter selectors, 28 and 29; the rows
      // after them switch class.
      q.listener  = new SettingFlagSetter(q, (byte)28);
      q.toggled = NavigationController.getSession().replayAllianceBattles;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceBattles[i18n]: Events: Show Alliance Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagSetter(q, (byte)29);
      q.toggled = NavigationController.getSession().replayAllianceMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceMoves[i18n]: Events: Show Alliance Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // From here the event rows use SettingFlagUpdater, restarting at selector 0; 1 is not used
      // in this run because Input Popup Info already has it.
      q.listener  = new SettingFlagUpdater(q, (byte)0);
      q.toggled = NavigationController.getSession().replayAllianceMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceMovesConquest[i18n]: Events: Show Alliance Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)2);
      q.toggled = NavigationController.getSession().replayAllianceDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceDeclarationsOfWar[i18n]: Events: Show Alliance Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)3);
      q.toggled = NavigationController.getSession().replayAllianceDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceWarsThatEnded[i18n]: Events: Show Alliance Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)4);
      q.toggled = NavigationController.getSession().replayAllianceTaken;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceCaptures[i18n]: Events: Show Alliance Captures"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)5);
      q.toggled = NavigationController.getSession().replayAllianceDeath;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceDeaths[i18n]: Events: Show Alliance Deaths"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)6);
      q.toggled = NavigationController.getSession().replayAllianceExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowAllianceTrades[i18n]: Events: Show Alliance Trades"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    /*
    protector
     */

    {
      // Protector rows take SettingFlagUpdater 7 to 11 and then 13 to 15; 12 belongs to the
      // Settlement Names row.
      q.listener  = new SettingFlagUpdater(q, (byte)7);
      q.toggled = NavigationController.getSession().replayProtectorBattles;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorBattles[i18n]: Events: Show Protector Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)8);
      q.toggled = NavigationController.getSession().replayProtectorMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorMoves[i18n]: Events: Show Protector Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)9);
      q.toggled = NavigationController.getSession().replayProtectorMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorMovesConquest[i18n]: Events: Show Protector Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)10);
      q.toggled = NavigationController.getSession().replayProtectorDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorDeclarationsOfWar[i18n]: Events: Show Protector Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)11);
      q.toggled = NavigationController.getSession().replayProtectorDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorWarsThatEnded[i18n]: Events: Show Protector Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // 13 follows 11 in this run because 12 is already taken.
      q.listener  = new SettingFlagUpdater(q, (byte)13);
      q.toggled = NavigationController.getSession().replayProtectorTaken;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorCaptures[i18n]: Events: Show Protector Captures"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)14);
      q.toggled = NavigationController.getSession().replayProtectorDeath;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorDeaths[i18n]: Events: Show Protector Deaths"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)15);
      q.toggled = NavigationController.getSession().replayProtectorExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowProtectorTrades[i18n]: Events: Show Protector Trades"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    /*
    others
     */

    {
      // Other-player rows take SettingFlagUpdater 16 to 22 and then 24; 23 belongs to the
      // Settlement Info row.
      q.listener  = new SettingFlagUpdater(q, (byte)16);
      q.toggled = NavigationController.getSession().replayOtherBattles;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherBattles[i18n]: Events: Show Other Battles"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)17);
      q.toggled = NavigationController.getSession().replayOtherMoves;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherMoves[i18n]: Events: Show Other Moves"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)18);
      q.toggled = NavigationController.getSession().replayOtherMovesConquest;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherMovesConquest[i18n]: Events: Show Other Moves/Conquest"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)19);
      q.toggled = NavigationController.getSession().replayOtherDiploWarnew;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherDeclarationsOfWar[i18n]: Events: Show Other Declarations of War"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)20);
      q.toggled = NavigationController.getSession().replayOtherDiploWarend;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherWarsThatEnded[i18n]: Events: Show Other Wars that Ended"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)21);
      q.toggled = NavigationController.getSession().replayOtherTaken;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherCaptures[i18n]: Events: Show Other Captures"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      q.listener  = new SettingFlagUpdater(q, (byte)22);
      q.toggled = NavigationController.getSession().replayOtherDeath;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherDeaths[i18n]: Events: Show Other Deaths"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // 24 follows 22 here because 23 is already taken.
      q.listener  = new SettingFlagUpdater(q, (byte)24);
      q.toggled = NavigationController.getSession().replayOtherExchange;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowOtherTrades[i18n]: Events: Show Other Trades"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    /*
    weather
     */

    {
      // Weather info uses 25 and droughts 26; the remaining 27 to 29 are the Game Controls rows.
      q.listener  = new SettingFlagUpdater(q, (byte)25);
      q.toggled = NavigationController.getSession().replayWeather;

      q = GameUtils2.appendNew(this, AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowWeatherInfo[i18n]: Events: Show Weather Info"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    {
      // The drought block configures the last handed-on button; the value q holds after this block
      // is not read again.
      q.listener  = new SettingFlagUpdater(q, (byte)26);
      q.toggled = NavigationController.getSession().replayDrought;

      // addChild ends the event chain, and the Game Setup section below uses pickers and lists
      // only, so no further button is needed.
      addChild(AppHelpers.createHorizontalGroup
      (
        ".-.",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("EventsShowDroughts[i18n]: Events: Show Droughts"))),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createLeftMiddleBox(q))
      ));
    }

    // Setup rows carry five children to match the five-character format: a spacer, the title
    // label, a PushButtonWidget carrying a translated explanation, a spacer of 2 and the 255-wide
    // control box.
    addChild(ScreenBuilder.sectionHeader(GdxUtils.translate("GameSetup[i18n]: Game Setup")));

    {
      // One item per AiDifficulty value plus a leading default item, so the count passed to the
      // constructor equals the items added.
      SelectBox n = new SelectBox(AiDifficulty.VALUES.length + 1);
      n.popupController = new DeferredAction(n, (byte)3);
      // The default item must be added before the loop so it sits at index 0 and each difficulty
      // sits at its ordinal plus one.
      n.addItem(GdxUtils.translate("default[i18n]: default"));

      for(int i = 0; i < AiDifficulty.VALUES.length; i++)
      {
        n.addItem(AiDifficulty.VALUES[i].toString());
      }

      // A null aiDifficulty selects index 0, the default item; otherwise the ordinal is shifted by
      // one, so ordinal 0 selects index 1. getSession() is called again for the read after the
      // null check.
      n.setSelectedIndex(NavigationController.getSession().aiDifficulty != null ? NavigationController.getSession().aiDifficulty.ordinal() + 1 : 0);

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("Difficulty[i18n]: Difficulty"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("DifficultyDefaultSetupETC[i18n]: The default difficulty used for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, n)
      ));
    }

    {
      // addItems takes no arguments here, and the selected index below is the enum ordinal itself
      // with no default slot, unlike the difficulty picker.
      ListContainer x = new ListContainer();
      x.addItems();
      // SkinColorUpdater gets the list and a selector; across the eleven setup lists in this file
      // the selectors run 0 to 10, each once, in top-to-bottom order.
      x.listener = new SkinColorUpdater(x, (byte)0);
      // setupHandicap is dereferenced without a null check, so a null value throws
      // NullPointerException while the panel is being built; the same holds for each enum read by
      // the setup lists below.
      x.setSelectedIndex(NavigationController.getSession().setupHandicap.ordinal());

      // The list goes into a fill-X middle box inside the 255-wide box, where the toggles above
      // use a left-middle box.
      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("Handicaps[i18n]: Handicaps"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("HandicapSystemDefaultETC[i18n]: Will decide If handicaps are enabled by default, i.e. players that are weaker during a game, receive a boost compared to stronger players."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)1);
      // commandoUnit and commandoUnitCapture are separate session fields with separate selectors 1
      // and 2, so the two rows are set independently.
      x.setSelectedIndex(NavigationController.getSession().commandoUnit.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("CommandoUnit[i18n]: Commando Unit"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("CommandoUnitDefaultSetupETC[i18n]: Will decide if commando units are enabled by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)2);
      x.setSelectedIndex(NavigationController.getSession().commandoUnitCapture.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("CommandoUnitDSHCapture[i18n]: Commando Unit - Capture"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("CommandoUnitDSHCaptureDefaultSetupETC[i18n]: Will decide if commando unit captures are enabled by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      // The four Open Travel lists use selectors 3 to 6 and read travelOpenFriend,
      // travelOpenFriendRuler, travelOpenOthers and travelOpenOthersRuler in that order.
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)3);
      x.setSelectedIndex(NavigationController.getSession().travelOpenFriend.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("OpenTravelFriendly[i18n]: Open Travel: Friendly"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("OpenTravelFriendlyDefaultETC[i18n]: If enabled, troops can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)4);
      x.setSelectedIndex(NavigationController.getSession().travelOpenFriendRuler.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("OpenTravelFriendlyRuler[i18n]: Open Travel: Friendly/Ruler"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("OpenTravelFriendlyRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto friendly territory (Allies & Protectorates) by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)5);
      x.setSelectedIndex(NavigationController.getSession().travelOpenOthers.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("OpenTravelOther[i18n]: Open Travel: Other"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("OpenTravelOtherDefaultETC[i18n]: If enabled, troops can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)6);
      x.setSelectedIndex(NavigationController.getSession().travelOpenOthersRuler.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("OpenTravelOtherRuler[i18n]: Open Travel: Other/Ruler"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("OpenTravelOtherRulerDefaultETC[i18n]: If enabled, your commando unit can be moved onto non-ally/non-protectorate territory by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)7);
      // The penalty list reads travelLossOthers, a field its label does not name; selector 7 and
      // this field go together.
      x.setSelectedIndex(NavigationController.getSession().travelLossOthers.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("OpenTravelPenalty[i18n]: Open Travel Penalty"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("OpenTravelPenaltyDefaultETC[i18n]: If enabled, troops on non-ally/non-protectorate territory will receive a strength penalty each turn by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)8);
      // Happiness and Random Events use selectors 8 and 9 and read the happiness and randomEvents
      // fields.
      x.setSelectedIndex(NavigationController.getSession().happiness.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("Happiness[i18n]: Happiness"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("HappinessDefaultSetupETC[i18n]: Will decide if happiness is enabled by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)9);
      x.setSelectedIndex(NavigationController.getSession().randomEvents.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("RandomEvents[i18n]: Random Events"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("RandomEventsDefaultSetupETC[i18n]: Will decide if random events (incidents & inquiries) are enabled by default or not for newly created games."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }

    {
      ListContainer x = new ListContainer();
      x.addItems();
      x.listener = new SkinColorUpdater(x, (byte)10);
      // Join Anytime is the last setup row, with selector 10 and the joinUnlimited field; nothing
      // is added after it, so it ends the page.
      x.setSelectedIndex(NavigationController.getSession().joinUnlimited.ordinal());

      addChild(AppHelpers.createHorizontalGroup
      (
        ".-...",
        AppHelpers.createHorizontalSpacer(0),
        AppHelpers.createLeftMiddleBox(new TextWidget2(GdxUtils.translate("JoinAnytime[i18n]: Join Anytime"))),
        AppHelpers.createLeftMiddleBox(new PushButtonWidget(GdxUtils.translate("JoinAnytimeSetupETC[i18n]: If new games you create have a limit until when other players can join or not. Usually, other players cannot join games after they have been running for a while."))),
        AppHelpers.createHorizontalSpacer(2),
        AppHelpers.createFixedWidthBox(255, AppHelpers.createFillXMiddleBox(x))
      ));
    }
  }

  // variant 2 lays the children out vertically, any other value horizontally
  public GameDisplayOptionsPanel(int size, byte variant)
  {
    // EmptyLeaf.INSTANCE goes to the base as its first argument and size is forwarded unchanged;
    // no children are added here.
    super(EmptyLeaf.INSTANCE, variant == 2 ? Orientation.VERTICAL : Orientation.HORIZONTAL, size);
  }

  // variant 2 lays the children out vertically, any other value horizontally
  public GameDisplayOptionsPanel(String format, Content[] children, byte variant)
  {
    // The base is sized by children.length, which is read before fillGroup runs, so a null array
    // throws NullPointerException before anything is filled.
    super(EmptyLeaf.INSTANCE, variant == 2 ? Orientation.VERTICAL : Orientation.HORIZONTAL, children.length);
    // fillGroup runs only after the base constructor has finished, and it gets the same format
    // string and children array the caller passed.
    AppHelpers.fillGroup(this, format, children);
  }

  // Children given as plain Element2 must be Content, as ColumnLayout takes them.
  public GameDisplayOptionsPanel(String format, Element2[] children, byte variant)
  {
    // Arrays.copyOf with Content[].class builds a new Content array; an element that is not a
    // Content makes it throw ArrayStoreException, while a null element is copied as null.
    this(format, java.util.Arrays.copyOf(children, children.length, Content[].class), variant);
  }

  public GameDisplayOptionsPanel(Orientation orientation)
  {
    // No size is passed here, unlike the two-argument form, and no children are added.
    super(orientation);
  }

  public GameDisplayOptionsPanel(Orientation orientation, int size)
  {
    // Adds no children; whoever creates the group fills it afterwards.
    super(orientation, size);
  }

  /**
   * The frame's visibility pass, under the name that rows which show or hide their parts as the
   * frame passes (ViewVisibilityUpdater) extend.
   */
  @Override
  public void updateVisibility(Canvas frame)
  {
    // Delegates rather than calling super directly, so a subclass that overrides applyVisibility
    // changes this pass as well.
    applyVisibility(frame);
  }

  public void applyVisibility(Canvas frame)
  {
    // Runs the base updateVisibility, so a subclass that overrides updateVisibility can still
    // reach the base pass by calling applyVisibility.
    super.updateVisibility(frame);
  }
}
