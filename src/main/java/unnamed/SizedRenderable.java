package unnamed;

/**
 * A renderable with a fixed preferred size: it asks for width x height whatever space is offered
 * and hands layout and painting to the renderable it wraps.
 */
public final class SizedRenderable implements LayoutMetrics {
   public final int width;
   public final int height;
   public final Renderable content;

   public SizedRenderable(int width, int height, Renderable content) {
      this.width = width;
      this.height = height;
      this.content = content;
   }

   @Override
   public int rowHeight(int width) {
      return this.height;
   }

   @Override
   public int columnWidth(int height) {
      return this.width;
   }

   @Override
   public int rowCount() {
      return this.height;
   }

   @Override
   public int columnCount() {
      return this.width;
   }

   @Override
   public void layoutCell(DrawSurface surface) {
      if (this.content instanceof LayoutMetrics) {
         ((LayoutMetrics) this.content).layoutCell(surface);
      }
   }

   @Override
   public void layout(TextLayout2 area) {
      this.content.layout(area);
   }

   @Override
   public void paint(DrawSurface surface) {
      this.content.paint(surface);
   }
}
