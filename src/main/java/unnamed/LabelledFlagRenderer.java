/*
 * Decorates a child Drawable: it renders the child, then, when text is set, fills a diagonal band
 * over the upper right and draws the text turned along it. The band's PathShape is cached together
 * with the width and height it was built for. Sizing calls forward to the child and report 0 when
 * there is none.
 */
package unnamed;

public final class LabelledFlagRenderer extends BaseWrapper {
   public PathShape cachedShape = null;
   private int cachedWidth;
   private int cachedHeight;
   public TextMeasurer font;
   public String text;
   public int offsetX;
   public int offsetY;

   public LabelledFlagRenderer(Drawable child, TextMeasurer font, String text, int offsetX, int offsetY) {
      super.setChild(child);
      this.font = font;
      this.text = text;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
      // Without a child, nothing is drawn, not even the band.
      Drawable child = this.child;
      if (child != null) {
         child.render(canvas, x, y, width, height, time);
         if (this.text != null) {
            float right = (float)width;
            float third = right / 3.0F;
            PathShape shape = this.cachedShape;
            // Cached shape is rebuilt whenever the drawn size changes.
            if (shape == null || this.cachedWidth != width || this.cachedHeight != height) {
               // Diagonal band across the top-right corner, built and cached per size.
               PathBuilder builder = new PathBuilder(true, 8);
               // For width 90 and height 90, third is 30 and the corners are (30,0), (60,0),
               // (90,30) and (90,60).
               builder.lineTo(third, 0.0F);
               builder.lineTo(third + third, 0.0F);
               float bottom = (float)height - third;
               builder.lineTo(right, bottom - third);
               builder.lineTo(right, bottom);
               shape = builder.build();
               this.cachedShape = shape;
               this.cachedWidth = width;
               this.cachedHeight = height;
            }

            // The shape is filled before the canvas is translated and rotated, so those moves
            // affect only the text.
            canvas.fillShape(shape, this.offsetY);
            canvas.translate((float)x + third + third, (float)y);
            // Turns by π/4 radians (45 degrees) about the point two thirds along the top edge.
            canvas.rotate(0.7853982F);
            // -width / 4 is integer division, so width 90 gives -22.
            this.font.drawPlainLine(canvas, this.text, this.offsetX, -width / 4, -1, width, height, FitMode.CENTRED, FitMode.POPULAR);
            canvas.pushTransform();
            canvas.pause();
         }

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

   @Override
   public final void setChild(Drawable child) {
      // Every call throws a NullPointerException, so the child can only be set by the constructor
      // through super.setChild.
      throw null;
   }
}
