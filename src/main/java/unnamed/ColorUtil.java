package unnamed;

import android.graphics.Color;

public abstract class ColorUtil {
  /**
   * Component index 3 is alpha.
   */
  public static float getAlpha(Color color) {
    return color.getComponent(3);
  }
}
