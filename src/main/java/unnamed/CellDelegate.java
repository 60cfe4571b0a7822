/*
 * Sized element that hands drawing to the animation listener and every size query to the delegate
 * drawable. The constructor does not set the delegate, so it must be assigned before any width or
 * height is asked. Retain and release do nothing.
 */
package unnamed;

public final class CellDelegate extends SizedElement {

  public Drawable delegate;
  public final AbstractTimedAnimation listener;
  public long timestamp;
  public float padding;
  public float minX;
  public float minY;
  public float maxX;
  public float maxY;
  public float scale;

  public CellDelegate(AbstractTimedAnimation listener) {
    this.listener = listener;
  }

  @Override
  public final void draw(
      Canvas3 canvas,
      int padTop,
      int padRight,
      int padBottom,
      int padLeft,
      long timestamp) {
    listener.draw(canvas, padTop, padRight, padBottom, padLeft, timestamp);
  }

  @Override
  public final void retain() {}

  @Override
  public final int widthFor(int height) {
    return delegate.width(height);
  }

  @Override
  public final int getWidth() {
    return delegate.baseWidth();
  }

  @Override
  public final int heightFor(int width) {
    return delegate.height(width);
  }

  @Override
  public final int getHeight() {
    return delegate.baseHeight();
  }

  @Override
  public final void release() {}
}
