package unnamed;

/**
 * A {@link BaseWrapper} extension that insets its wrapped child by fixed pixel margins on each side
 * (left, right, top, and bottom). Useful for padding around the child's content area.
 */
public final class MarginWrapper extends BaseWrapper {
  /**
   * The pixel size of the left margin.
   */
  public int leftPad;
  /**
   * The pixel size of the right margin.
   */
  public int rightPad;
  /**
   * The pixel size of the top margin.
   */
  public int topPad;
  /**
   * The pixel size of the bottom margin.
   */
  public int bottomPad;

  @Override
  public final void draw(Canvas3 g, int x, int y, int targetWidth, int targetHeight, long alpha) {
    Drawable subject = this.child;
    if (subject != null) {
      // The names are swapped: selfHeight holds the width and selfWidth holds the height.
      int selfHeight = getWidth();
      int selfWidth = getHeight();
      // When the target is at least the natural size, or the natural size is zero, the margins
      // stay at full size; otherwise they shrink with the target.
      if (targetWidth >= selfHeight && targetHeight >= selfWidth || selfHeight == 0 || selfWidth == 0) {
        subject.drawAt(g, x + leftPad, y + topPad, targetWidth - leftPad - rightPad, targetHeight - topPad - bottomPad, alpha);
      } else {
        // Each margin is scaled by target over natural size, for example leftPad 10, natural width
        // 100 and target 50 give 5. Integer division rounds down.
        int selfLeftScaledPadding = leftPad * targetWidth / selfHeight;
        int selfRightScaledPadding = targetWidth * rightPad / selfHeight;
        int selfTopScaledPadding = targetHeight * topPad / selfWidth;
        subject.drawAt(g, x + selfLeftScaledPadding, y + selfTopScaledPadding, targetWidth - selfLeftScaledPadding - selfRightScaledPadding, targetHeight - selfTopScaledPadding - (targetHeight * bottomPad / selfWidth), alpha);
      }
    }
  }

  @Override
  public final int widthFor(int height) {
    Drawable d = this.child;
    if (d == null) {
      return 0;
    }
    int totalHeight = this.getHeight();
    // Below the natural height, the width scales in proportion instead of asking the child; a zero
    // total returns 0 rather than dividing by zero.
    if (height >= totalHeight) {
      return leftPad + d.getWidthFor(height - topPad - bottomPad) + rightPad;
    }
    return totalHeight == 0 ? 0 : getWidth() * height / totalHeight;
  }

  @Override
  public final int getHeight() {
    Drawable mDrawable = this.child;
    return mDrawable != null ? topPad + mDrawable.getHeight() + bottomPad : 0;
  }

  @Override
  public final int heightFor(int width) {
    Drawable mDrawable = this.child;
    if (mDrawable == null) {
      return 0;
    }
    int totalWidth = this.getWidth();
    // Below the natural width, the height scales in proportion; a zero total returns 0 rather than
    // dividing by zero.
    return width >= totalWidth ? topPad + mDrawable.getHeightFor(width - leftPad - rightPad) + bottomPad : (totalWidth == 0 ? 0 : this.getHeight() * width / totalWidth);
  }

  @Override
  public final int getWidth() {
    Drawable mDrawable = this.child;
    return mDrawable != null ? leftPad + mDrawable.getWidth() + rightPad : 0;
  }

  public MarginWrapper(Drawable source, int left, int right, int top, int bottom) {
    super.setChild(source);
    this.leftPad = left;
    this.rightPad = right;
    this.topPad = top;
    this.bottomPad = bottom;
  }

  /** Draws over the given box on a widget's canvas, which is the drawing surface the box paints on. */
  public final void drawFull(Canvas canvas, int x, int y, int width, int height) {
    draw((DrawSurface) canvas, x, y, width, height);
  }
}
