/*
 * Layout node with zero size in every direction that paints nothing. It holds a static layout
 * dispatcher with mode 16 and has no shared instance.
 */
package unnamed;

public final class EmptyNode2 implements NodeMarker {
   public static final ModeDispatcher2 EMPTY_LAYOUT = new ModeDispatcher2((byte) 16);

   @Override
   public final int columnWidth(int height) {
      return 0;
   }

   @Override
   public final int rowCount() {
      return 0;
   }

   @Override
   public final int rowHeight(int width) {
      return 0;
   }

   @Override
   public final int columnCount() {
      return 0;
   }

   @Override
   public final void paint(DrawSurface surface) {
   }

   @Override
   public final void layoutCell(DrawSurface surface) {
   }

   @Override
   public final void layout(TextLayout2 host) {
      // The cast only checks that the host is a BufferedWindow and throws ClassCastException
      // otherwise; nothing is kept.
      BufferedWindow window = (BufferedWindow) host;
   }
}
