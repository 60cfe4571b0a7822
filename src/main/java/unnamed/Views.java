package unnamed;

/**
 * The view helpers under the short name that panels use: the shared theme registry (AppContext's,
 * which builds and caches screens by key) and the value cell of an info row.
 */
public abstract class Views extends AppContext {

  /**
   * The value cell of an info row: the value label kept at least as wide as the width label, in
   * the row's tint. The panels pass one label as both, so the cell keeps the label's own width.
   */
  public static ColorBox valueView(TextWidget2 width, TextWidget2 value, int color) {
    return GameUtils2.wrapWithDuration(width, value, color);
  }
}
