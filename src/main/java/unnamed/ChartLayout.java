/*
 * Copies a ButtonBarStyle, looked up from the theme under KEY, into plain fields and arrays.
 * Numbered style fields become array slots, so callers index by slot rather than naming each
 * field. As an IntPairPredicate, it sizes every column and row from the smaller of the minimum and
 * maximum box. Its hit test works against the view stored by the most recent layout call, so
 * layout must run before test.
 */
package unnamed;

/** Layout metrics and views for a button bar, read from the theme's style. */
public final class ChartLayout implements IntPairPredicate {
  public final Orientation orientation;
  public final BoxSize minimum;
  public final BoxSize maximum;
  public final Insets2 labelPadding;
  public final BoxSize labelMinimum;
  public final Drawable labelView;
  public final TextMeasurer labelFont;
  public final int labelFontColor;
  public final FitMode labelJustifyX;
  public final FitMode labelJustifyY;

  /**
   * Six slots, filled in the constructor from the style's fields numbered 0 to 5.
   */
  public final Insets2[] paddings = new Insets2[6];
  public final BoxSize[] minimums = new BoxSize[6];
  public final LabelPosition[] alignments = new LabelPosition[6];

  public final SoundPlayer fontMetrics;
  public final TextMeasurer buttonFont;

  /**
   * Seven slots, one more than the padding, minimum and alignment arrays.
   */
  public final int[] fontColors = new int[7];
  public final BoxSize[] offsets = new BoxSize[7];

  /**
   * First index 0-5 and second index 0-2; the constructor fills one second-index group at a time.
   */
  public final Drawable[][] viewGrid = new Drawable[6][3];
  public final Drawable[][] altViewGrid = new Drawable[6][3];
  public final Drawable[] labelViews = new Drawable[6];

  /**
   * Null until layout runs; test reads its width and height.
   */
  public BoxLayoutView view;

  public ChartLayout(ThemeFactory theme) {
    ButtonBarStyle style = (ButtonBarStyle) theme.lookupProvider(ChartLayout.KEY);
    orientation = style.orientation;
    this.minimum = style.minimum;
    this.maximum = style.maximum;
    this.labelPadding = style.labelPadding;
    this.labelMinimum = style.labelMinimum;
    this.labelView = style.labelView;
    this.labelFont = style.labelFont;
    this.labelFontColor = style.labelFontColor;
    this.labelJustifyX = style.labelJustifyX;
    this.labelJustifyY = style.labelJustifyY;

    paddings[0] = style.padding0;
    paddings[1] = style.padding1;
    paddings[2] = style.padding2;
    paddings[3] = style.padding3;
    paddings[4] = style.padding4;
    paddings[5] = style.padding5;

    minimums[0] = style.minimum0;
    minimums[1] = style.minimum1;
    minimums[2] = style.minimum2;
    minimums[3] = style.minimum3;
    minimums[4] = style.minimum4;
    minimums[5] = style.minimum5;

    alignments[0] = style.alignment0;
    alignments[1] = style.alignment1;
    alignments[2] = style.alignment2;
    alignments[3] = style.alignment3;
    alignments[4] = style.alignment4;
    alignments[5] = style.alignment5;

    this.fontMetrics = style.fontMetrics;
    this.buttonFont = style.buttonFont;

    this.fontColors[0] = style.fontColor0;
    this.fontColors[1] = style.fontColor1;
    this.fontColors[2] = style.fontColor2;
    this.fontColors[3] = style.fontColor3;
    this.fontColors[4] = style.fontColor4;
    this.fontColors[5] = style.fontColor5;
    this.fontColors[6] = style.fontColor6;

    this.offsets[0] = style.offset0;
    this.offsets[1] = style.offset1;
    this.offsets[2] = style.offset2;
    this.offsets[3] = style.offset3;
    this.offsets[4] = style.offset4;
    this.offsets[5] = style.offset5;
    this.offsets[6] = style.offset6;

    this.viewGrid[0][0] = style.view00;
    this.viewGrid[1][0] = style.view10;
    this.viewGrid[2][0] = style.view20;
    this.viewGrid[3][0] = style.view30;
    this.viewGrid[4][0] = style.view40;
    this.viewGrid[5][0] = style.view50;
    this.viewGrid[0][1] = style.view01;
    this.viewGrid[1][1] = style.view11;
    this.viewGrid[2][1] = style.view21;
    this.viewGrid[3][1] = style.view31;
    this.viewGrid[4][1] = style.view41;
    this.viewGrid[5][1] = style.view51;
    this.viewGrid[0][2] = style.view02;
    this.viewGrid[1][2] = style.view12;
    this.viewGrid[2][2] = style.view22;
    this.viewGrid[3][2] = style.view32;
    this.viewGrid[4][2] = style.view42;
    this.viewGrid[5][2] = style.view52;

    this.altViewGrid[0][0] = style.altView00;
    this.altViewGrid[1][0] = style.altView10;
    this.altViewGrid[2][0] = style.altView20;
    this.altViewGrid[3][0] = style.altView30;
    this.altViewGrid[4][0] = style.altView40;
    this.altViewGrid[5][0] = style.altView50;
    this.altViewGrid[0][1] = style.altView01;
    this.altViewGrid[1][1] = style.altView11;
    this.altViewGrid[2][1] = style.altView21;
    this.altViewGrid[3][1] = style.altView31;
    this.altViewGrid[4][1] = style.altView41;
    this.altViewGrid[5][1] = style.altView51;
    this.altViewGrid[0][2] = style.altView02;
    this.altViewGrid[1][2] = style.altView12;
    this.altViewGrid[2][2] = style.altView22;
    this.altViewGrid[3][2] = style.altView32;
    this.altViewGrid[4][2] = style.altView42;
    this.altViewGrid[5][2] = style.altView52;

    this.labelViews[0] = style.labelView0;
    this.labelViews[1] = style.labelView1;
    this.labelViews[2] = style.labelView2;
    this.labelViews[3] = style.labelView3;
    this.labelViews[4] = style.labelView4;
    this.labelViews[5] = style.labelView5;
  }

  @Override
  public final int columnCount() {
    // Returns the smaller of the two widths: minimum 40 and maximum 30 give 30.
    int z = minimum.width;
    int r = maximum.width;
    return z > r ? r : z;
  }

  @Override
  public final int rowCount() {
    // Same rule for heights: minimum 20 and maximum 50 give 20.
    int s = minimum.height;
    int t = maximum.height;

    return s > t ? t : s;
  }

  /**
   * The index is ignored, so every column and row gets the same size as the count.
   */
  @Override
  public final int columnWidth(int i) {
    return columnCount();
  }

  @Override
  public final int rowHeight(int j) {
    return rowCount();
  }

  @Override
  public final boolean test(int x, int y) {
    // Accepts only points in the half-open box [0, width) x [0, height): with width 100, x = 99
    // passes and x = 100 fails.
    if (x < 0 || y < 0 || x >= view.width || y >= view.height) {
      return false;
    }

    return true;
  }

  @Override
  public final void paint(DrawSurface surface) {
  }

  @Override
  public final void layout(TextLayout2 view) {
    // The cast means layout accepts only a BoxLayoutView; any other TextLayout2 throws
    // ClassCastException.
    this.view = (BoxLayoutView) view;
  }

  @Override
  public final void layoutCell(DrawSurface x) {

  }

  /**
   * KEY is the lookup key the constructor passes to the theme; INSTANCE is the same object under a
   * second name.
   */
  public static final ModeDispatcher2 KEY = new ModeDispatcher2((byte) 16);
  public static final ModeDispatcher2 INSTANCE = KEY;
}
