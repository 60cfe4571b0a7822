package unnamed;

/**
 * Shared null leaf: zero size, no painting. Use INSTANCE rather than creating new ones.
 */
public final class EmptyLeaf implements Marker2 {
   public static final EmptyLeaf INSTANCE = new EmptyLeaf();
   public static final ModeDispatcher2 EMPTY_LAYOUT = new ModeDispatcher2((byte) 16);

   @Override
   public final int getWidthForHeight(int height) {
      return 0;
   }

   @Override
   public final int getPreferredHeight() {
      return 0;
   }

   @Override
   public final int getHeightForWidth(int width) {
      return 0;
   }

   @Override
   public final int getPreferredWidth() {
      return 0;
   }

   @Override
   public final void paint(DrawSurface surface) {
   }

   @Override
   public final void paintOverlay(DrawSurface surface) {
   }

   @Override
   public final void attach(UiHost host) {
      // The cast only checks that the host is a ListContainer and throws otherwise; nothing is
      // stored.
      ListContainer container = (ListContainer) host;
   }
}
