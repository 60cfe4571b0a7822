/*
 * Layout cell that takes no space and draws nothing. Every size query returns 0, and paint and
 * layoutCell do nothing. A shared INSTANCE means callers need not allocate one.
 */
package unnamed;

public final class EmptyLeaf implements Marker2 {
   public static final EmptyLeaf INSTANCE = new EmptyLeaf();
   /**
    * Static layout dispatcher built with mode 16, held for callers of this class.
    */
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
      // The cast only checks that the host is a BoxLayoutPanel and throws otherwise; nothing is
      // stored.
      BoxLayoutPanel container = (BoxLayoutPanel) host;
   }
}
