/*
 * Lists the font render modes, each with a one-character code, a label that toString translates
 * for the current locale, and a usesSdf flag that is true only for the three SDF modes.
 */
package unnamed;

public enum FontRenderMode {

  SMOOTH('S', "Smooth", false),
  SMOOTH_SDF('D', "Smooth/SDF", true),
  SMOOTH_SDF_DENSE('C', "Smooth/CSDF", true),
  SMOOTH_SDF_MULTI('M', "Smooth/MSDF", true),
  PIXELY('P', "Pixely", false);

  /**
   * Cached once, because values() builds a new array on every call.
   */
  public static final FontRenderMode[] ALL = FontRenderMode.values();

  public final char code;
  public final String label;
  public final boolean usesSdf;

  FontRenderMode(char code, String label, boolean usesSdf) {
    this.code = code;
    this.label = label;
    this.usesSdf = usesSdf;
  }

  /**
   * The label acts as the translation key, so the text shown changes with the active locale while
   * code and usesSdf stay fixed.
   */
  @Override
  public final String toString() {
    return Localizer.logger.translateFor(AppLocale.getCurrent(), label);
  }
}
