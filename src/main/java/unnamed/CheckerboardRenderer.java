/*
 * Paints a checkerboard: the whole area is filled with one color, then grey 8x8 cells are laid
 * over every second cell of each row. Each new row starts on the opposite cell, and the cells at
 * the right and bottom edges are clipped to the area. It keeps no state, so the single shared
 * INSTANCE can be drawn anywhere, and retain and release do nothing.
 */
package unnamed;

public final class CheckerboardRenderer extends AbstractTileLayer {
  public static final CheckerboardRenderer INSTANCE = new CheckerboardRenderer();

  @Override
  public final void draw(Canvas3 c, int x, int y, int w, int h, long frameTime) {
    int rowParity = 0;
    // Edges are fixed before the loop because y is moved on by 8 each row; for w=20 the cells
    // start at x, x+8 and x+16, with widths 8, 8 and 4.
    int right = x + w;
    int bottom = y + h;
    c.drawOval(x, y, w, h, -1);
    // 8x8 grey cells on the white background, alternating per row and column
    while (y < bottom) {
      int cellHeight = Math.min(8, bottom - y);
      // The first row starts unfilled, so its first cell stays background and the next row's first
      // cell is grey.
      int filled = rowParity;
      for (int cellX = x; cellX < right; cellX = cellX + 8) {
        if (filled != 0) {
          c.drawOval(
              (float) cellX, (float) y, Math.min(8, right - cellX), cellHeight, 0xffc0c0c0 /* -4144960 */);
        }

        filled = filled ^ 1;
      }
      y = y + 8;
      rowParity = rowParity ^ 1;
    }
  }

  @Override
  public final void retain() {}

  @Override
  public final void release() {}

  /**
   * No natural size: every size query answers 0, so the caller's width and height decide the area.
   */
  @Override
  public final int widthFor(int value) {
    return 0;
  }

  @Override
  public final int heightFor(int channel) {
    return 0;
  }

  @Override
  public final int getWidth() {
    return 0;
  }

  @Override
  public final int getHeight() {
    return 0;
  }
}
