/*
 * Image drawable built from a canvas and range values, which also keeps the bounds whose text it
 * prints.
 */
package unnamed;

public final class BoundedRange extends ImageDrawable {
  public final RangeBounds bounds;

  public BoundedRange(Canvas2 canvas, int start, int end, int limit, RangeBounds bounds) {
    super(start, 0, end, limit, canvas);
    this.bounds = bounds;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    // Starts the text with "[" and lets appendClosing add the bounds text with "]".
    return Formatter.appendClosing(this.bounds.text, "]", builder);
  }
}
