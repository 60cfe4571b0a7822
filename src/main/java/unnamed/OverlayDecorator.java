/*
 * Paints the wrapper's alignment drawable as a frame around a widget's first child, grown by the
 * wrapper's layout insets. layout stores the target widget and paint reads its first child at draw
 * time, so layout must run before paint.
 */
package unnamed;

public final class OverlayDecorator implements ContentHandler {
   public BaseWidget parent;
   public final StyledTextConfig wrapper;

   public OverlayDecorator(StyledTextConfig wrapper) {
      this.wrapper = wrapper;
   }

   @Override
   public void layout(TextLayout2 target) {
      // The target must be a widget (BaseWidget), or the cast throws.
      this.parent = (BaseWidget)target;
   }

   @Override
   public void layoutCell(DrawSurface display) {
   }

   @Override
   public void paint(DrawSurface display) {
      Content child = this.parent.getChildAt(0);
      Insets2 ins = this.wrapper.layout;
      // E.g. a 100x50 child at (10, 20) with insets left 4, top 2, right 6 and bottom 8 gets a
      // frame at (6, 18) of size 110x60.
      int x = child.getX() - ins.left;
      int y = child.getY() - ins.top;
      int w = child.getWidth() + ins.left + ins.right;
      int h = child.getHeight() + ins.top + ins.bottom;
      this.wrapper.alignment.draw(display, x, y, w, h, display.getTime());
   }

   @Override
   public int columnCount() {
      throw new NullPointerException();
   }

   @Override
   public int rowCount() {
      throw new NullPointerException();
   }

   @Override
   public int columnWidth(int column) {
      throw new NullPointerException();
   }

   @Override
   public int rowHeight(int row) {
      throw new NullPointerException();
   }
}
