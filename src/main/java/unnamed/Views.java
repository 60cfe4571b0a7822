package unnamed;

/**
 * The view helpers under the short name that panels use: the shared theme registry (AppContext's,
 * which builds and caches screens by key) and the value cell of an info row.
 */
public abstract class Views extends AppContext {

  /**
   * The value cell of an info row: the value label boxed to the size label's size, in the row's
   * tint, as GameUtils2.wrapWithDuration builds it. The panels pass one label as both.
   */
  public static ColorBox valueView(TextWidget2 size, TextWidget2 value, int color) {
    return GameUtils2.wrapWithDuration(size, value, color);
  }

  /** A tile image of the tile layout, left and vertically centred, as the ware editor shows it. */
  public static AlignedLayout tileView(ImageDrawable tile) {
    return GameUtils2.wrapCallback(tile);
  }
}
