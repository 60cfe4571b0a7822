package unnamed;

/**
 * Draws a drawable through an animation effect: the effect prepares the canvas, the drawable is
 * drawn, and the effect's layer step restores the canvas. The animation time starts at the first
 * draw.
 */
public final class AnimatedDrawable extends BaseWrapper {
  public final AbstractEffect effect;
  public long startTime = Long.MIN_VALUE;

  public AnimatedDrawable(Drawable drawable, AbstractEffect effect) {
    this.effect = effect;
    setChild(drawable);
  }

  @Override
  public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
    Drawable drawable = child;
    if (drawable == null) {
      return;
    }
    if (this.startTime == Long.MIN_VALUE) {
      this.startTime = time;
    }
    long elapsed = time - this.startTime;
    this.effect.applyEffect(canvas, elapsed, x, y, width, height, width / 2.0F, height / 2.0F, 1.0F, 1.0F);
    drawable.draw(canvas, x, y, width, height, time);
    this.effect.applyLayer(canvas, elapsed);
  }

  @Override
  public final int widthFor(int size) {
    Drawable drawable = child;
    return drawable != null ? drawable.getPreferredWidth(size) : 0;
  }

  @Override
  public final int getWidth() {
    Drawable drawable = child;
    return drawable != null ? drawable.getMinWidth() : 0;
  }

  @Override
  public final int heightFor(int size) {
    Drawable drawable = child;
    return drawable != null ? drawable.getPreferredHeight(size) : 0;
  }

  @Override
  public final int getHeight() {
    Drawable drawable = child;
    return drawable != null ? drawable.getMinHeight() : 0;
  }
}
