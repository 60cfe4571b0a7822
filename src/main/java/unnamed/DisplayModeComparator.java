/*
 * Each compare reads the table's mode list afresh. The entry at index 0 is matched by identity,
 * not by value, so an equal-valued copy of it still sorts by fields. Both arguments are cast to
 * ResolutionOption, so only those entries can be compared.
 */
package unnamed;

import com.badlogic.gdx.Graphics;

import java.util.Comparator;

/**
 * Comparator for sorting display modes.
 *
 * Keeps the first entry of the mode list first,
 * then sorts the remaining modes by width, height,
 * bit depth and refresh rate in ascending order.
 */
public final class DisplayModeComparator implements Comparator {
  public final DisplayInfo table;
  public DisplayModeComparator(DisplayInfo table) {
    super();
    this.table = table;
  }
  @Override
  public final int compare(Object obj1, Object obj2) {
    ResolutionOption displayEntry1 = (ResolutionOption) obj1;
    ResolutionOption displayEntry2 = (ResolutionOption) obj2;
    ObjectList mode = this.table.modes;

    if (displayEntry1 == mode.get(0)) {
      return -1;
    } else if (displayEntry2 == mode.get(0)) {
      return 1;
    } else {

      Graphics.DisplayMode displayMode1 = displayEntry1.mode;
      int width1 = displayMode1.width;

      Graphics.DisplayMode displayMode2 = displayEntry2.mode;
      int width2 = displayMode2.width;

      // Example: 1280x720 sorts before 1920x1080 on width alone. Two 1920-wide modes fall through
      // to height, then bit depth, then refresh rate.
      if (width1 < width2) {
        return -1;
      } else if (width1 > width2) {
        return 1;
      } else {

        int height1 = displayMode1.height;

        int height2 = displayMode2.height;

        if (height1 < height2) {
          return -1;
        } else if (height1 > height2) {
          return 1;
        } else {

          int bpp1 = displayMode1.bitsPerPixel;

          int bpp2 = displayMode2.bitsPerPixel;

          if (bpp1 < bpp2) {
            return -1;
          } else if (bpp1 > bpp2) {
            return 1;
          } else {

            int refresh1 = displayMode1.refreshRate;

            int refresh2 = displayMode2.refreshRate;

            if (refresh1 < refresh2) {
              return -1;
            } else {

              if (refresh1 > refresh2) {
                return 1;
              }

              // When all four fields are equal, the two entries rank as a tie.
              return 0;
            }
          }
        }
      }
    }
  }
}
