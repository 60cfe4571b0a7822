package unnamed;

/**
 * Panel with header, title, subtitle and footer slots. Its content is whatever contentContainer
 * holds, so this is null until that field is set.
 */
public final class InfoPanel extends CoinsScreenBase {
  public static final PartFactory DEFAULT_STYLE;
  
  public BoxLayoutPanel contentContainer;

  public TextWidget2 headerText;
  public IndexedNode headerIcon;

  public TextWidget2 titleText;
  public IndexedNode titleIcon;

  public TextWidget2 subtitleText;
  public IndexedNode subtitleIcon;

  public TextWidget2 footerText;

  public ActionAdapter layoutHint;
  /** The settings the panel is edited through; their panel's handler opens the level select (ActionAdapter). */
  public InfoSettings settings;

  @Override
  public final Content getContent() {
    return this.contentContainer;
  }

  public InfoPanel(Object source, byte kind) {
    super(source, kind);
  }

  static {
    // Shared default style, built once from part kind 25.
    DEFAULT_STYLE = new PartFactory((byte)25);
  }
}
