package unnamed;

public final class SettingsScreen extends BaseAction
{
  // Generator values.
  public static final ModeDispatcher2 FACTORY = new ModeDispatcher2((byte)2);

  // Current display.
  public TaggedTask task;

  public final Button button;
  public final HoverTextNode label;

  public SettingsScreen()
  {
    // Builds a single button with a 50x50 icon, zero padding and seven zero-size priority slots,
    // which all share the no-op listener.
    super(ContextRegistry.MAIN, (byte)9);

    Object sound = Resources.DEFAULT;
    Insets2 iconPadding = Insets2.of(0, 0, 0, 0);
    Dimension iconSize = Dimension.create(50, 50);
    IntOption onlyFirstClickRegion = IntOption.of(0);
    Font iconFont = ThemeFactory.DEFAULT_FONT;
    SoundPlayer normalBackground = AppContext.colors.sound();
    TextMeasurer normalForeground = AppContext.colors.font();
    TextMeasurer alternateBackground = AppContext.colors.font();
    LabelPosition position = LabelPosition.TEXT_C_VIEW_L;
    Dimension priority1 = Dimension.createFixed(0, 0);
    Dimension priority2 = Dimension.createFixed(0, 0);
    Dimension priority3 = Dimension.createFixed(0, 0);
    Dimension priority4 = Dimension.createFixed(0, 0);
    Dimension priority5 = Dimension.createFixed(0, 0);
    Dimension priority6 = Dimension.createFixed(0, 0);
    Dimension priority7 = Dimension.createFixed(0, 0);
    NoOpListener3 listener = NoOpListener3.INSTANCE;
    LabelLayout layout = new LabelLayout(iconPadding, iconSize, onlyFirstClickRegion, normalBackground, normalForeground,
        alternateBackground, position, 0, priority1, listener, 0, priority2, listener, 0, priority3, listener, 0, priority4, listener, 0, priority5, listener, 0, priority6, listener, 0, priority7, listener);
    Resources resources = new Resources(layout);

    this.button = new Button(resources, null, null, null);
    PathBuilder listener3 = new PathBuilder();
    listener3.target = this;
    // The click handler points back at this screen and starts out open.
    listener3.closed = false;
    this.button.clickHandler = listener3;

    OverlayRenderer renderer = RendererFactory.create(AppContext.colors, AppContext.colors);
    this.label = new HoverTextNode(renderer, this.button, null);
  }

  @Override
  public final Element2 getContent()
  {
    // The label wraps the button, so the label is the root that gets shown.
    return this.label;
  }
}
