package unnamed;

import android.graphics.Color;

public abstract class ColorUtil {
  /**
   * Component index 3 is alpha.
   */
  public static float getAlpha(Color color) {
    return color.getComponent(3);
  }

  /** Text in an ARGB colour, as markup. */
  public static String colorize(int argb, String text) {
    return AppContext.colorize(argb, text);
  }

  /** Text on an ARGB background, as markup. */
  public static String highlight(int argb, String text) {
    return AppContext.withBackground(argb, text);
  }
}
