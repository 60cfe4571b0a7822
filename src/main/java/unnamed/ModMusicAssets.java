/*
 * Holds the program's shared assets as static fields: fonts, textures, tints and text styles for
 * other code to assign, silent sound players, and a fixed set of music file nodes. The music nodes
 * are final and are built once, in the static initializer, from one root directory node opened
 * through the current game context. Touching any static member therefore first needs that context
 * in place. The class is abstract and has only static members, so it works purely as a shared
 * namespace.
 */
package unnamed;

public abstract class ModMusicAssets {
  /**
   * These fields, through accentStyle, have no initializer, so each one is null until code outside
   * this class assigns it, and a read before that gets null.
   */
  public static ExtendedInterface largeFont;
  public static ExtendedInterface smallFont;
  public static ExtendedInterface iconFont;
  public static Texture bgView;
  public static Texture iconView;
  public static Texture frameView;
  public static Texture cursorView;
  public static TagInfo hoverTint;
  public static Texture headerView;
  public static TagInfo pressedTint;
  public static Texture footerView;
  public static TagInfo disabledTint;
  public static Texture buttonView;
  /**
   * Text measurers, typed separately from the ExtendedInterface fonts above, and likewise null
   * until assigned.
   */
  public static TextMeasurer fontLarge;
  public static Texture tooltipView;
  public static TextMeasurer fontSmall;
  public static TextMeasurer fontMono;
  public static TextMeasurer fontItalic;
  /**
   * Looper2 text styles. labelStyle in the middle of them is typed SoundPlayer, so it cannot hold
   * a Looper2 value like its neighbours.
   */
  public static Looper2 titleStyle;
  public static Looper2 subtitleStyle;
  public static Looper2 bodyStyle;
  public static Looper2 captionStyle;
  public static SoundPlayer labelStyle;
  public static Looper2 valueStyle;
  public static Looper2 errorStyle;
  public static Looper2 successStyle;
  public static Looper2 warningStyle;
  public static Looper2 linkStyle;
  public static Looper2 hintStyle;
  public static Looper2 emphasisStyle;
  public static Looper2 quoteStyle;
  public static Looper2 codeStyle;
  public static Looper2 listStyle;
  public static Looper2 tableStyle;
  public static Looper2 buttonStyle;
  public static Looper2 inputStyle;
  public static Looper2 footerStyle;
  /**
   * More view textures, null until assigned like those above.
   */
  public static Texture listView;
  public static Texture scrollView;
  public static Texture tabView;
  public static Texture menuView;
  public static Texture dialogView;
  public static Texture overlayView;
  public static Texture sidebarView;
  public static Texture toolbarView;
  public static Texture statusView;
  public static Texture progressView;
  public static Texture sliderView;
  public static Texture checkView;
  public static Texture radioView;
  public static Texture inputView;
  public static Texture labelView;
  public static Texture gridView;
  public static Texture cellView;
  public static Texture popupView;
  public static Texture panelView;
  public static Looper2 accentStyle;
  /** Images that the platform releases when it disposes; nothing in this class loads them. */
  public static Texture asset01, asset02, asset03, asset04, asset05, asset06, asset07, asset08, asset09, asset10, asset11, asset12, asset13, asset14, asset15, asset16, asset17, asset18, asset19, asset20, asset21, asset22, asset23, asset24, asset25, asset26, asset27, asset28, asset29, asset30, asset31, asset32, asset33, asset34, asset35, asset36, asset37, asset38, asset39, asset40, asset41, asset42, asset43, asset44, asset45, asset46, asset47, asset48, asset49, asset50;
  /**
   * Artwork, sheet and icon textures, two more measurers and two tags. None of them has an
   * initializer, so all start null.
   */
  public static Texture artwork1, artwork2, artwork3;
  public static Texture BUTTON_SHEET, ACTION_ICONS, PANEL_BACKGROUND, buttonSheet, panelBackground, sprites, defaultAvatar;
  public static TextMeasurer SMALL_FONT, TITLE_FONT;
  public static TagInfo PRIMARY_TAG, SECONDARY_TAG;
  /** Sounds: the click, the built-in sound per piece type (SoundPlayer2) and the ambient map loops (MapRenderer2). */
  /** No click sound ships: the silent player stands in (the map click and the city actions play it). */
  public static SoundPlayer CLICK = SoundPlayer.SILENT;
  /** No piece sounds ship either: the silent player stands in (SoundPlayer2 plays the piece type's after an order). */
  public static SoundPlayer SOUND_FOR_TYPE_0 = SoundPlayer.SILENT, SOUND_FOR_TYPE_1 = SoundPlayer.SILENT, SOUND_FOR_TYPE_2 = SoundPlayer.SILENT, SOUND_FOR_TYPE_3 = SoundPlayer.SILENT,
      SOUND_FOR_TYPE_4 = SoundPlayer.SILENT, SOUND_FOR_TYPE_5 = SoundPlayer.SILENT, SOUND_FOR_TYPE_6 = SoundPlayer.SILENT, SOUND_FOR_TYPE_7 = SoundPlayer.SILENT,
      SOUND_FOR_TYPE_8 = SoundPlayer.SILENT, SOUND_FOR_TYPE_9 = SoundPlayer.SILENT, SOUND_FOR_TYPE_10 = SoundPlayer.SILENT;
  /**
   * Unlike CLICK and the per-type sounds, these four players have no initializer and start null
   * rather than SILENT, so playing one before it is assigned would dereference null.
   */
  public static SoundPlayer activeLoop, pendingLoop, retryLoop, waterLoop;
  /**
   * Both are null until assigned; ACTION_POINTS_ICON is a Drawable, not a Texture.
   */
  public static Texture SIDE_PANEL_BACKGROUND;
  public static Drawable ACTION_POINTS_ICON;
  /**
   * Because these are final statics, Java requires each one to be assigned exactly once in the
   * static block below, and no code can replace one later.
   */
  public static final FileNode musicInput;
  public static final FileNode musicInputElection;
  public static final FileNode musicInputFestival;
  public static final FileNode musicEvent;
  public static final FileNode musicEventRevolt;
  public static final FileNode musicEventCreate;
  public static final FileNode musicEventMoraleInc;
  public static final FileNode musicEventMoraleDec;
  public static final FileNode musicEventMatterCashInc;
  public static final FileNode musicEventMatterCashDec;
  public static final FileNode musicEventMatterFoodInc;
  public static final FileNode musicEventMatterFoodDec;
  public static final FileNode musicEventResearch;
  public static final FileNode musicEventRevenues;
  public static final FileNode musicEventElection;
  public static final FileNode musicEventRankings;
  public static final FileNode musicEventWeatherStorm;
  public static final FileNode musicEventWeatherColder;
  public static final FileNode musicEventWeatherWarmer;
  public static final FileNode musicEventDrought;
  public static final FileNode musicEventGoalSuccess;
  public static final FileNode musicEventGoalFailure;
  public static final FileNode musicTaken;
  public static final FileNode musicDeath;
  public static final FileNode musicDiploAccept;
  public static final FileNode musicDiploReject;
  public static final FileNode musicDiploCancel;
  public static final FileNode musicDiploWarNew;
  public static final FileNode musicDiploWarEnd;
  public static final FileNode musicTradeAccept;
  public static final FileNode musicTradeReject;
  public static final FileNode musicQueryAccept;
  public static final FileNode musicQueryReject;

  static {
    // Runs on first use of the class, so a game context must already be current; the cast needs
    // open to return a FileNode.
    FileNode root = GameContext.current().open("mod_assets/", false);
    // If the context lookup or open throws, class initialization fails with
    // ExceptionInInitializerError and every later use of the class raises NoClassDefFoundError, so
    // the music nodes are never partly set.
    musicInput = root.withPath("mod_music_input.mp3");
    // Each node is derived from the same root with a bare file name. The string after the
    // mod_music_ prefix mirrors the field name in lower case with underscores, which makes a new
    // entry easy to match.
    musicInputElection = root.withPath("mod_music_input_election.mp3");
    musicInputFestival = root.withPath("mod_music_input_festival.mp3");
    musicEvent = root.withPath("mod_music_event.mp3");
    musicEventRevolt = root.withPath("mod_music_event_revolt.mp3");
    musicEventCreate = root.withPath("mod_music_event_create.mp3");
    musicEventMoraleInc = root.withPath("mod_music_event_morale_inc.mp3");
    musicEventMoraleDec = root.withPath("mod_music_event_morale_dec.mp3");
    musicEventMatterCashInc = root.withPath("mod_music_event_matter_cash_inc.mp3");
    musicEventMatterCashDec = root.withPath("mod_music_event_matter_cash_dec.mp3");
    musicEventMatterFoodInc = root.withPath("mod_music_event_matter_food_inc.mp3");
    musicEventMatterFoodDec = root.withPath("mod_music_event_matter_food_dec.mp3");
    musicEventResearch = root.withPath("mod_music_event_research.mp3");
    musicEventRevenues = root.withPath("mod_music_event_revenues.mp3");
    musicEventElection = root.withPath("mod_music_event_election.mp3");
    musicEventRankings = root.withPath("mod_music_event_rankings.mp3");
    musicEventWeatherStorm = root.withPath("mod_music_event_weather_storm.mp3");
    musicEventWeatherColder = root.withPath("mod_music_event_weather_colder.mp3");
    musicEventWeatherWarmer = root.withPath("mod_music_event_weather_warmer.mp3");
    musicEventDrought = root.withPath("mod_music_event_drought.mp3");
    musicEventGoalSuccess = root.withPath("mod_music_event_goal_success.mp3");
    musicEventGoalFailure = root.withPath("mod_music_event_goal_failure.mp3");
    musicTaken = root.withPath("mod_music_taken.mp3");
    musicDeath = root.withPath("mod_music_death.mp3");
    musicDiploAccept = root.withPath("mod_music_diplo_accept.mp3");
    musicDiploReject = root.withPath("mod_music_diplo_reject.mp3");
    musicDiploCancel = root.withPath("mod_music_diplo_cancel.mp3");
    // The two war entries break that pattern, writing warnew and warend with no inner underscore.
    // The string passed to withPath, not the field name, is what names the file.
    musicDiploWarNew = root.withPath("mod_music_diplo_warnew.mp3");
    musicDiploWarEnd = root.withPath("mod_music_diplo_warend.mp3");
    musicTradeAccept = root.withPath("mod_music_trade_accept.mp3");
    musicTradeReject = root.withPath("mod_music_trade_reject.mp3");
    musicQueryAccept = root.withPath("mod_music_query_accept.mp3");
    // A newly added final music field needs its own assignment in this block, or the class will
    // not compile.
    musicQueryReject = root.withPath("mod_music_query_reject.mp3");
  }
}
