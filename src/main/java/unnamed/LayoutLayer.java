package unnamed;

/**
 * A layout node that sizes, lays out and draws a panel for its owner (ProxyLayer). The panel reads
 * it as a ComponentSource: the source's size queries, overlay pass and owner binding lead to the
 * layer's own methods here.
 */
public interface LayoutLayer extends LayoutTarget {

   /** Places the owner's child within the owner's current size. */
   void layoutContent();

   int getPreferredWidth();

   int getPreferredHeight();

   int getWidthForHeight(int height);

   int getHeightForWidth(int width);

   /** The pass drawn over the children. */
   void paintOverlay(DrawSurface surface);

   /** Binds the layer to the panel that it lays out (null when the panel lets it go). */
   void attach(UiHost host);

   @Override
   default int columnCount() {
      return getPreferredWidth();
   }

   @Override
   default int rowCount() {
      return getPreferredHeight();
   }

   @Override
   default int columnWidth(int height) {
      return getWidthForHeight(height);
   }

   @Override
   default int rowHeight(int width) {
      return getHeightForWidth(width);
   }

   @Override
   default void layoutCell(DrawSurface surface) {
      paintOverlay(surface);
   }

   // The same sizes and placing under the names that the panel this layer lays out (NodeProxy,
   // which ProxyLayer.attach takes as its host) reads them by.

   @Override
   default int getWidth() {
      return getPreferredWidth();
   }

   @Override
   default int getHeight() {
      return getPreferredHeight();
   }

   @Override
   default int widthFor(int height) {
      return getWidthForHeight(height);
   }

   @Override
   default int heightFor(int width) {
      return getHeightForWidth(width);
   }

   /** A new size for the panel: the layer places the owner's child in it again. */
   @Override
   default void reset() {
      layoutContent();
   }

   /** Binding a panel lays its child out at once, so the first frame shows it placed. */
   @Override
   default void layout(TextLayout2 owner) {
      attach((UiHost) owner);
      if (owner != null) {
         layoutContent();
      }
   }
}
