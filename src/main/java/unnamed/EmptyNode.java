/*
 * Serves as a content handler with no content, shared through INSTANCE. Painting and cell layout
 * do nothing, and every size query throws.
 */
package unnamed;

public final class EmptyNode implements ContentHandler {
   public static final EmptyNode INSTANCE = new EmptyNode();
   public static final ModeDispatcher2 DEFAULT_KEY = new ModeDispatcher2((byte)16);

   @Override
   public final int columnCount() {
      // throw null raises a NullPointerException, so callers must not ask this node for column or
      // row sizes.
      throw null;
   }

   @Override
   public final int columnWidth(int column) {
      throw null;
   }

   @Override
   public final int rowCount() {
      throw null;
   }

   @Override
   public final int rowHeight(int row) {
      throw null;
   }

   @Override
   public final void paint(DrawSurface canvas) {
   }

   @Override
   public final void layout(TextLayout2 layout) {
      // The cast throws ClassCastException unless the layout is a SizedContainer; the result is
      // otherwise unused.
      SizedContainer container = (SizedContainer)layout;
   }

   @Override
   public final void layoutCell(DrawSurface canvas) {
   }
}
