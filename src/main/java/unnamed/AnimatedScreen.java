/*
 * Builds a screen whose content is a ControlBinding over a tooltip layout, with scrolling turned
 * off. A PanelTransition slides the content in, and getContent hands that binding to callers.
 */
package unnamed;

public final class AnimatedScreen extends CoinsScreenBase {
  public final PanelTransition recycler;
  public final ControlBinding presenter;
  public int offsetY;
  public int offsetX;
  public ActionRecorder adapter;
  public ShortPair sizer;

  public AnimatedScreen() {
    super(MarkupText.dictionary, (byte) 9);
    ThemeFactory theme = AppContext.theme;
    TooltipLayout layout = new TooltipLayout(theme);
    this.presenter = new ControlBinding(this, layout);
    this.presenter.setScrollable(false);
    ThemeFactory theme2 = AppContext.theme;
    Object defaultElement = NoOpElement.PLACEHOLDER_INFO;
    StyleProvider provider =
        (StyleProvider) theme2.lookupProvider(NoOpElement.PLACEHOLDER_INFO);
    NoOpElement element = new NoOpElement();
    AbstractEffect effect = AbstractEffect.DEFAULT_EFFECT;
    recycler = new PanelTransition(element, effect, effect);

    // The tween runs linearly for 150 from offset (-2, 0) to (0, 0), a two-unit horizontal slide.
    Easing ani = Easing.LINEAR;
    TaggedValueCodec3 defaultEase = PositionTween.DEFAULT_EASE;
    Point2i p0 = Point2i.of(-2, 0);
    Point2i p1 = Point2i.of(0, 0);
    PositionTween tween = new PositionTween();
    tween.duration = 150L;
    tween.interpolator = ani;
    tween.startOffset = p0;
    tween.endOffset = p1;
    ScaledDuration animation = ScaledDuration.of(tween, Integer.MAX_VALUE);
    // The same animation object serves both expanding and collapsing, so changing one changes
    // both.
    recycler.expandStyle = animation;
    recycler.collapseStyle = animation;
    this.presenter.setTransition(recycler);
  }

  @Override
  public final Content getContent() {
    return presenter;
  }

  public static final ServiceFactory2 SPEC = new ServiceFactory2((byte) 23);
}
