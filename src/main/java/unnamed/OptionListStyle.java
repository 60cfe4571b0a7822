/*
 * Builds an unchangeable option-list style from a config store, a background atlas and one
 * horizontal sheet of option images. fromConfig reads each key as a string and parses orientation,
 * insets, sizes, gap, font, alignment, colors and offsets. It also cuts the sheet into fourteen
 * equal columns, one per state suffix. The constructor only copies values into final fields, and
 * as an ActionSupplier, get returns TileMap.DEFAULT whatever the style holds.
 */
package unnamed;

public final class OptionListStyle implements ActionSupplier {
  public final Orientation orientation;
  /**
   * minimum and maximum come from separate parsers, parseMinimum and parseMaximum, while the
   * option offsets use parseOffset.
   */
  public final BoxSize minimum;
  public final BoxSize maximum;
  /**
   * background is built from the atlas texture, not from the option sheet.
   */
  public final Drawable background;
  public final Insets2 optionPadding;
  public final BoxSize optionMinimum;
  public final IntOption optionGapping;
  /**
   * optionFrame is never read from config; fromConfig always supplies SoundPlayer.DEFAULT_PLAYER.
   */
  public final SoundPlayer optionFrame;
  /**
   * The skin resolves the font from two keys, option_font and option_font_style, so the skin
   * passed to fromConfig decides how those names map to a measurer.
   */
  public final TextMeasurer optionFont;
  public final LabelPosition optionAlign;
  /**
   * State fields come in fourteen color, offset and view triples: six plain suffixes (N, NF, R,
   * RF, P, PF), the same six toggled, then D and toggled D. Each triple's view is one sheet
   * column.
   */
  public final int optionColorN;
  public final BoxSize optionOffsetN;
  /**
   * optionViewN is column 0, the leftmost slice of the sheet, and each later view moves right by
   * one column width.
   */
  public final Drawable optionViewN;
  public final int optionColorNF;
  public final BoxSize optionOffsetNF;
  public final Drawable optionViewNF;
  public final int optionColorR;
  public final BoxSize optionOffsetR;
  public final Drawable optionViewR;
  public final int optionColorRF;
  public final BoxSize optionOffsetRF;
  public final Drawable optionViewRF;
  public final int optionColorP;
  public final BoxSize optionOffsetP;
  public final Drawable optionViewP;
  public final int optionColorPF;
  public final BoxSize optionOffsetPF;
  public final Drawable optionViewPF;
  /**
   * The toggled triples use sheet columns 6 to 11, in the same suffix order as columns 0 to 5.
   */
  public final int optionToggledColorN;
  public final BoxSize optionToggledOffsetN;
  public final Drawable optionToggledViewN;
  public final int optionToggledColorNF;
  public final BoxSize optionToggledOffsetNF;
  public final Drawable optionToggledViewNF;
  public final int optionToggledColorR;
  public final BoxSize optionToggledOffsetR;
  public final Drawable optionToggledViewR;
  public final int optionToggledColorRF;
  public final BoxSize optionToggledOffsetRF;
  public final Drawable optionToggledViewRF;
  public final int optionToggledColorP;
  public final BoxSize optionToggledOffsetP;
  public final Drawable optionToggledViewP;
  public final int optionToggledColorPF;
  public final BoxSize optionToggledOffsetPF;
  public final Drawable optionToggledViewPF;
  /**
   * The D pair comes last, in columns 12 and 13, after all the toggled triples.
   */
  public final int optionColorD;
  public final BoxSize optionOffsetD;
  public final Drawable optionViewD;
  public final int optionToggledColorD;
  public final BoxSize optionToggledOffsetD;
  public final Drawable optionToggledViewD;

  /**
   * Arguments are positional and many share a type, so swapping two BoxSize or Drawable arguments
   * compiles without warning. fromConfig's argument list must follow this order exactly.
   */
  public OptionListStyle(Orientation orientation, Insets2 padding, BoxSize minimum, BoxSize maximum, Drawable background, Insets2 optionPadding, BoxSize optionMinimum, IntOption optionGapping, SoundPlayer optionFrame, TextMeasurer optionFont, LabelPosition optionAlign, int optionColorN, BoxSize optionOffsetN, Drawable optionViewN, int optionColorNF, BoxSize optionOffsetNF, Drawable optionViewNF, int optionColorR, BoxSize optionOffsetR, Drawable optionViewR, int optionColorRF, BoxSize optionOffsetRF, Drawable optionViewRF, int optionColorP, BoxSize optionOffsetP, Drawable optionViewP, int optionColorPF, BoxSize optionOffsetPF, Drawable optionViewPF, int optionToggledColorN, BoxSize optionToggledOffsetN, Drawable optionToggledViewN, int optionToggledColorNF, BoxSize optionToggledOffsetNF, Drawable optionToggledViewNF, int optionToggledColorR, BoxSize optionToggledOffsetR, Drawable optionToggledViewR, int optionToggledColorRF, BoxSize optionToggledOffsetRF, Drawable optionToggledViewRF, int optionToggledColorP, BoxSize optionToggledOffsetP, Drawable optionToggledViewP, int optionToggledColorPF, BoxSize optionToggledOffsetPF, Drawable optionToggledViewPF, int optionColorD, BoxSize optionOffsetD, Drawable optionViewD, int optionToggledColorD, BoxSize optionToggledOffsetD, Drawable optionToggledViewD) {
    this.orientation = orientation;
    this.minimum = minimum;
    this.maximum = maximum;
    this.background = background;
    this.optionPadding = optionPadding;
    this.optionMinimum = optionMinimum;
    this.optionGapping = optionGapping;
    this.optionFrame = optionFrame;
    this.optionFont = optionFont;
    this.optionAlign = optionAlign;
    // Colors are raw ints, and a value of -1 may be parseColorOrDefault's fallback rather than a
    // color from the config.
    this.optionColorN = optionColorN;
    this.optionOffsetN = optionOffsetN;
    this.optionViewN = optionViewN;
    this.optionColorNF = optionColorNF;
    this.optionOffsetNF = optionOffsetNF;
    this.optionViewNF = optionViewNF;
    this.optionColorR = optionColorR;
    this.optionOffsetR = optionOffsetR;
    this.optionViewR = optionViewR;
    this.optionColorRF = optionColorRF;
    this.optionOffsetRF = optionOffsetRF;
    this.optionViewRF = optionViewRF;
    this.optionColorP = optionColorP;
    this.optionOffsetP = optionOffsetP;
    this.optionViewP = optionViewP;
    this.optionColorPF = optionColorPF;
    this.optionOffsetPF = optionOffsetPF;
    this.optionViewPF = optionViewPF;
    this.optionToggledColorN = optionToggledColorN;
    this.optionToggledOffsetN = optionToggledOffsetN;
    this.optionToggledViewN = optionToggledViewN;
    this.optionToggledColorNF = optionToggledColorNF;
    this.optionToggledOffsetNF = optionToggledOffsetNF;
    this.optionToggledViewNF = optionToggledViewNF;
    this.optionToggledColorR = optionToggledColorR;
    this.optionToggledOffsetR = optionToggledOffsetR;
    this.optionToggledViewR = optionToggledViewR;
    this.optionToggledColorRF = optionToggledColorRF;
    this.optionToggledOffsetRF = optionToggledOffsetRF;
    this.optionToggledViewRF = optionToggledViewRF;
    this.optionToggledColorP = optionToggledColorP;
    this.optionToggledOffsetP = optionToggledOffsetP;
    this.optionToggledViewP = optionToggledViewP;
    this.optionToggledColorPF = optionToggledColorPF;
    this.optionToggledOffsetPF = optionToggledOffsetPF;
    this.optionToggledViewPF = optionToggledViewPF;
    this.optionColorD = optionColorD;
    this.optionOffsetD = optionOffsetD;
    this.optionViewD = optionViewD;
    this.optionToggledColorD = optionToggledColorD;
    this.optionToggledOffsetD = optionToggledOffsetD;
    this.optionToggledViewD = optionToggledViewD;
  }

  // falls back to -1 when the value cannot be parsed
  private static int parseColorOrDefault(String value) {
    int color = -1;
    try {
      color = ColorParser.parse(value);
    } catch (Exception e) {}
    return color;
  }

  /**
   * atlas supplies only the background view, and first supplies every option view. first must be a
   * RefCountedBitmap, or the cast throws ClassCastException before anything is built.
   */
  public static OptionListStyle fromConfig(final UiSkin skin, ConfigStore store, Texture atlas, Texture first) {
    RefCountedBitmap svgTextureMap = ((RefCountedBitmap) first);
    // Integer division splits the sheet's width into fourteen equal columns. A 700-wide sheet
    // gives w = 50, and so does a 705-wide sheet, which leaves the last 5 pixels unused. A sheet
    // narrower than 14 gives w = 0 and zero-width views.
    int w = svgTextureMap.width / 14;
    RefCountedBitmap sheet = ((RefCountedBitmap) first);
    // Each column spans the sheet's full height, so the states sit side by side in one row.
    int h = sheet.height;
    // Arguments follow the constructor order. Every state view reads the same option_view key and
    // differs only in its x origin, which is column index times w; the shifts are multiplications,
    // so w << 1 = 2w, w << 2 = 4w and w << 3 = 8w. With w = 50, toggled RF (column 9) starts at x
    // = 450 and toggled D (column 13) at x = 650.
    return new OptionListStyle(
        ThemeFactory.parseOrientation(store.getString("orientation", null)),
        Insets2.parse(store.getString("padding", null)),
        BoxSize.parseMinimum(store.getString("minimum", null)),
        BoxSize.parseMaximum(store.getString("maximum", null)),
        ThemeFactory.buildView(atlas, store.getString("background", null)),
        Insets2.parse(store.getString("option_padding", null)),
        BoxSize.parseMinimum(store.getString("option_minimum", null)),
        IntOption.parse(store.getString("option_gapping", null)),
        SoundPlayer.DEFAULT_PLAYER,
        skin.parseFont(store.getString("option_font", null), store.getString("option_font_style", null)),
        ThemeFactory.parseTextAlign(store.getString("option_align", null)),
        parseColorOrDefault(store.getString("option_font_color_n", null)),
        BoxSize.parseOffset(store.getString("option_offset_n", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), 0, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_nf", null)),
        BoxSize.parseOffset(store.getString("option_offset_nf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_r", null)),
        BoxSize.parseOffset(store.getString("option_offset_r", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), (w << 1), 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_rf", null)),
        BoxSize.parseOffset(store.getString("option_offset_rf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 3, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_p", null)),
        BoxSize.parseOffset(store.getString("option_offset_p", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w << 2, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_pf", null)),
        BoxSize.parseOffset(store.getString("option_offset_pf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 5, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_n", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_n", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 6, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_nf", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_nf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 7, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_r", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_r", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), (w << 3), 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_rf", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_rf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 9, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_p", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_p", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 10, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_pf", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_pf", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 11, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_d", null)),
        BoxSize.parseOffset(store.getString("option_offset_d", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 12, 0, w, h),
        parseColorOrDefault(store.getString("option_font_color_toggled_d", null)),
        BoxSize.parseOffset(store.getString("option_offset_toggled_d", null)),
        ThemeFactory.buildViewWithBounds(first, store.getString("option_view", null), w * 13, 0, w, h)
    );
  }

  @Override
  public final ModeDispatcher2 get() {
    return TileMap.DEFAULT;
  }
}
