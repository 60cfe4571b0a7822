/*
 * Paints the host's start hint over the whole payload area, sized by the payload's width and
 * height, but only while the host's owner is active. The payload is whatever view layout() last
 * received, and every row and column query reports zero.
 */
package unnamed;

public final class RenderableTarget implements Marker2 {
   public final LayoutBounds host;
   public FilterTreeView payload;

   public RenderableTarget(LayoutBounds host) {
      this.host = host;
   }

   @Override
   public final int rowHeight(int index) {
      return 0;
   }

   @Override
   public final int columnCount() {
      return 0;
   }

   @Override
   public final int columnWidth(int index) {
      return 0;
   }

   @Override
   public final int rowCount() {
      return 0;
   }

   @Override
   public final void paint(DrawSurface surface) {
      LayoutBounds bounds = this.host;
      if (bounds.owner.active) {
         BaseWidget widget = this.payload;
         int width = widget.width;
         int height = widget.height;
         // Needs layout() to have run first, since payload starts out null.
         bounds.startHint.render(surface, 0, 0, width, height, surface.getTime());
      }

   }

   @Override
   public final void layoutCell(DrawSurface surface) {
   }

   @Override
   public final void layout(TextLayout2 layout) {
      this.payload = (FilterTreeView)layout;
   }
}
