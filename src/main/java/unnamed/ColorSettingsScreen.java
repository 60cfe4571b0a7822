/*
 * Builds a horizontal row of a square button, a preview text box and a style picker, and derives
 * the row's four colors from one base color. The constructor hands the four ColorValue fields to
 * the button's label layout. applyBaseColor later rewrites the color inside those same objects
 * rather than replacing them. getContent returns the finished row.
 */
package unnamed;

final public class ColorSettingsScreen extends BaseAction {
  public final static ComponentFactory3 DEFAULT_LAYOUT = new ComponentFactory3((byte) 0);

  public ColorSettingsScreen(Context4 context) {
    super(context, (byte) 9);

    //button layout
    Object defaultStyle = ButtonStyle.DEFAULT;
    Insets2 padding = Insets2.of(0, 0, 0, 0);
    BoxSize size = BoxSize.fixed(54, 54);
    IntOption option = IntOption.of(0);
    ColorScheme scheme = Colors.scheme;
    SoundPlayer locale = AppContext.colors.clickSound();
    TextMeasurer font = AppContext.colors.getDefaultFont();
    TextMeasurer fontSelected = AppContext.colors.getDefaultFont();
    // The field initializers for colorBackground, colorText, colorHighlight and colorBorder run
    // before this constructor body, even though they are declared below it. The layout therefore
    // receives the real ColorValue objects, not nulls. Each color is passed twice, in the order
    // background, text, highlight, border.
    IconLabelView buttonLayout = new IconLabelView(
      new LabelLayout(
        padding,
        size,
        option,
        locale,
        font,
        fontSelected,
        LabelPosition.TEXT_C_VIEW_L,
        0,
        Extent.relative(0, 0),
        colorBackground,
        0,
        Extent.relative(0, 0),
        colorBackground,
        0,
        Extent.relative(0, 0),
        colorText,
        0,
        Extent.relative(0, 0),
        colorText,
        0,
        Extent.relative(0, 0),
        colorHighlight,
        0,
        Extent.relative(0, 0),
        colorHighlight,
        0,
        Extent.relative(0, 0),
        colorBorder
      )
    );

    scroller = new Button(buttonLayout, null, null, null);
    // Presses on the button go to a Listener2 bound to this screen with action code 26.
    scroller.action = new Listener2(this, (byte) 26);

    //the color preview box
    Object listener = ExpandableText.DEFAULT_LISTENER;
    TextCellRenderer renderer = AppContext.colors.createTextRenderer();
    renderer.setAccentColor(-5197648);
    previewBox = new ExpandableText(renderer, null, null);
    // The preview box reports to a ColorAction on this screen with code 11.
    previewBox.listener = new ColorAction(this, (byte) 11);

    //the style pick
    SelectionPanel styleList = AppContext.colors.createSelectionPanel();
    styleBox = new Label(styleList);

    //build layout
    rootLayout = UiFactory.createHorizontalBox0(4);
    // Children are added left to right: button, a 6-wide spacer, the option panel (the only child
    // added with true), then a trailing 2-wide spacer.
    rootLayout.addChild(scroller, false);
    rootLayout.addChild(UiFactory.createHorizontalSpacer(6), false);

    Content[] code = {
            previewBox,
            UiFactory.createVerticalSpacer(5),
            UiFactory.createEmptySpacer(),
            UiFactory.createColorBox(0x80FFFFFF, styleBox),
            UiFactory.createVerticalSpacer(3),
    };
    Object factory = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
    rootLayout.addChild(new GameDisplayOptionsPanel("..-..", code, (byte) 2), true);

    rootLayout.addChild(UiFactory.createSpacer(2, 0), false);
  }

  @Override
  public final Content getContent() {
    return rootLayout;
  }

  //our bg color
  final public ColorValue colorBackground = new ColorValue(0xFF000000);
  //unselected text
  final public ColorValue colorText = new ColorValue(0xFFFFFFFF);
  //unselected field
  final public ColorValue colorHighlight = new ColorValue(0xFFFFFFFF);
  final public ColorValue colorBorder = new ColorValue(0xFF808080);

  //the layout
  public final BoxLayoutPanel rootLayout;

  //the main component
  public final Button scroller;

  //the preview box
  public final ExpandableText previewBox;
  //the style pick
  public final Label styleBox;

  public ColorPickListener colorChooser;

  /**
   * Example with a base whose HSV value is 0.5: text gets 0.6, highlight 0.7 and border 0.2, while
   * hue and saturation carry over. One HsvColor is shifted step by step, so each change builds on
   * the previous one.
   */
  public void applyBaseColor(int base) {
    HsvColor baseHsv = new HsvColor(base);

    colorBackground.color = base;
    baseHsv.setValue(baseHsv.value + 0.1f);
    colorText.color = baseHsv.toArgb();
    baseHsv.setValue(baseHsv.value + 0.1f);
    colorHighlight.color = baseHsv.toArgb();
    baseHsv.setValue(baseHsv.value - 0.5f);
    colorBorder.color = baseHsv.toArgb();
  }
}
