/*
 * Builds a single 28 by 28 toggle from a ButtonStyle2 whose drawables are one IconShape painted
 * through colored wrappers, and exposes that toggle as the panel's whole content. Changes go to a
 * DeferredAction3 with code 0.
 */
package unnamed;

// Panel holding a single 28x28 icon toggle button.
public final class GridStylePanel extends BaseAction {
  public static final WidgetFactory3 KIND = new WidgetFactory3((byte) 23);
  public final ToggleButton2 toggle;
  public TaskDispatcher dispatcher;

  public GridStylePanel(Context4 context) {
    super(context, (byte) 9);
    IconShape renderer = new IconShape((byte) 3);
    OffsetWrapper darkBg = new OffsetWrapper(renderer, -11513776);  // dark gray
    OffsetWrapper gridGray = new OffsetWrapper(renderer, -8355712);  // gray
    OffsetWrapper lightBg = new OffsetWrapper(renderer, -3092272);  // light gray
    // This padded wrapper is built from lightBg, while darkPaddedB below is built from darkBgB;
    // the two sets of wrappers feed the first and second halves of the style.
    MarginWrapper darkPadded = new MarginWrapper(lightBg, 0, 0, 1, -1);
    OffsetWrapper lightBgB = new OffsetWrapper(renderer, -3092272);
    OffsetWrapper gridGrayB = new OffsetWrapper(renderer, -8355712);
    OffsetWrapper darkBgB = new OffsetWrapper(renderer, -11513776);
    MarginWrapper darkPaddedB = new MarginWrapper(darkBgB, 0, 0, 1, -1);

    // After the fixed leading arguments come fourteen groups of a color, a withFlags value and a
    // drawable, each drawable used twice in a row; the padded drawables are the only ones paired
    // with withFlags(0, 1), and the last two groups draw through NoOpListener3.
    ButtonStyle2 style = new ButtonStyle2(
      Insets2.of(0, 0, 0, 0),
      Dimension.of(28, 28),
      IntOption.of(0),
      ActionHandler.theme.getOuterPadding(),
      ActionHandler.theme.getDefaultFont(),
      LabelPosition.TEXT_C_VIEW_L,
      -16729345,
      Dimension.withFlags(0, 0), darkBg, -16729345,
      Dimension.withFlags(0, 0), darkBg, -1,
      Dimension.withFlags(0, 0), gridGray, -1,
      Dimension.withFlags(0, 0), gridGray, -1,
      Dimension.withFlags(0, 1), darkPadded, -1,
      Dimension.withFlags(0, 1), darkPadded, -16729345,
      Dimension.withFlags(0, 0), lightBgB, -16729345,
      Dimension.withFlags(0, 0), lightBgB, -1,
      Dimension.withFlags(0, 0), gridGrayB, -1,
      Dimension.withFlags(0, 0), gridGrayB, -1,
      Dimension.withFlags(0, 1), darkPaddedB, -1,
      Dimension.withFlags(0, 1), darkPaddedB, -1,
      Dimension.withFlags(0, 0), NoOpListener3.INSTANCE, -1,
      Dimension.withFlags(0, 0), NoOpListener3.INSTANCE
    );
    TextButtonLayout btn = new TextButtonLayout(style);
    toggle = new ToggleButton2(btn, null, null, null);
    toggle.listener = new DeferredAction3(this, (byte) 0);
  }

  @Override
  public final Content getContent() { return toggle; }

  /** The same panel factory, under the names other screens use. */
  public static final WidgetFactory3 PANEL_TYPE = KIND;
}
