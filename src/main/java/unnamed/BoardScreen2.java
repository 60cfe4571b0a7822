package unnamed;

public final class BoardScreen2 extends CoinsScreenBase {
  /**
   * Shared default style; this screen's own content is the input handler.
   */
  public static final ComponentFactory2 DEFAULT_STYLE = new ComponentFactory2((byte) 12);
  public TextWidget2 lightTexture;
  public TextWidget2 darkTexture;
  public TextWidget2 highlightTexture;
  public TextWidget2 selectTexture;
  public ChessPanel stageLabel;
  public ChessPanel statusLabel;
  public ChessPanel titleLabel;
  public ChessPanel clockLabel;
  public ChessPanel scoreLabel;
  public ChessPanel moveLabel;
  public ChessPanel hintLabel;
  public ChessPanel timerLabel;
  public AlignedLayout playButton;
  public AlignedLayout resignButton;
  public AlignedLayout drawButton;
  public GameDisplayOptionsPanel boardModel;
  public NetworkComponentsProvider chessGame;
  public GameHandle dialogManager;
  public LayoutWrapper leftPanel;
  public LayoutWrapper rightPanel;
  public GameOptionsPanel moveList;
  /**
   * The tournament this screen shows the round of: its binder (kind 16) sets the join, leave and
   * admin buttons and the status and action slots from it on each update; null shows nothing.
   */
  public SyncScheduler tournament;
  /**
   * Created when the screen is built and returned by getContent, so the screen's content is this
   * binder.
   */
  public final ViewBinder inputHandler = new ViewBinder(this, (byte) 16, false);

  public BoardScreen2(IconLinkResolver app) {
    super(app, (byte) 9);
  }

  @Override
  public final Content getContent() {
    return this.inputHandler;
  }
}
