/*
 * Paints a rounded, filled rectangle over the container's own width and height, then lets the
 * parent draw the wrapped content on top.
 */
package unnamed;

public final class HaloBorder extends DecoratedContainer {
   public final int fillColor;

   public HaloBorder(LayoutWrapper content) {
      super(new ExtendedFsView(new ViewSpec(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), NoOpListener3.INSTANCE)), content, (byte)1);
      this.fillColor = 1090519039;
   }

   @Override
   public final void paint(DrawSurface canvas) {
      canvas.setRadius(8.0F);
      float width = canvas.getWidth();
      width /= 20.0F;
      canvas.setLineWidth(width);
      canvas.setColor(this.fillColor);
      canvas.drawRect(0.0F, 0.0F, this.width, this.height);
      canvas.fill();
      canvas.flushBatch();
      canvas.resetPaint();
      // Runs last, after the paint reset, so the content draws over the fill without keeping its
      // colour or line width.
      super.paint(canvas);
   }
}
