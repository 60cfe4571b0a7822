/*
 * Decorates a child Drawable by rendering it between canvas.pushState and popState. The value
 * passed as offset is stored in color and handed to pushState. Sizing calls forward to the child
 * and report 0 without one.
 */
package unnamed;

public final class OffsetWrapper extends BaseWrapper {
   public int color;

   public OffsetWrapper(Drawable child, int offset) {
      super.setChild(child);
      this.color = offset;
   }

   @Override
   public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
      Drawable child = this.child;
      if (child != null) {
         // Each pushState is matched by popState after the child renders, and nothing is pushed
         // when there is no child.
         canvas.pushState(this.color);
         child.render(canvas, x, y, width, height, time);
         canvas.popState();
      }
   }

   @Override
   public final int widthFor(int size) {
      Drawable child = this.child;
      return child != null ? child.measureWidth(size) : 0;
   }

   @Override
   public final int heightFor(int size) {
      Drawable child = this.child;
      return child != null ? child.measureHeight(size) : 0;
   }

   @Override
   public final int getWidth() {
      Drawable child = this.child;
      return child != null ? child.getAscent() : 0;
   }

   @Override
   public final int getHeight() {
      Drawable child = this.child;
      return child != null ? child.getDescent() : 0;
   }
}
