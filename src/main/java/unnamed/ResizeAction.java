/*
 * Resizes the sprites named by the inherited state keys in a document's movie source, each within
 * the layer track that contains it. apply uses the width and height fields, where
 * Integer.MIN_VALUE keeps a cell's own layer or order value. It then hands the resolved cells to
 * the consumer if one is given.
 */
package unnamed;

public final class ResizeAction extends KeyedStateMatcher {
   public int width;
   public int height;

   public ResizeAction(String name, MovieFrame frame, TintedSprite[] sprites) {
      super(name, frame, sprites);
   }

   @Override
   public final void apply(CanvasDocument document, Consumer2 handle) {
      // The cells are resized whether or not handle is null; handle only receives them afterwards.
      TintedSprite[] cells = this.resolveCells(document, this.width, this.height);
      if(handle != null) {
         handle.addItems(cells);
      }

   }

   public final TintedSprite[] resolveCells(CanvasDocument document, int width, int height) {
      MovieFrame frame = document.movieSource;
      LayerManager layers = frame.metadata;
      int[] keys = this.stateKeys;
      TintedSprite[] cells = new TintedSprite[keys.length];
      int index = 0;

      while(true) {
         int count = keys.length;
         if(index >= count) {
            return cells;
         }

         TintedSprite sprite = frame.getSprite(keys[index]);
         cells[index] = sprite;
         // The track returned here is dereferenced, so every sprite must belong to some track in
         // the layer manager.
         FrameTrack track = layers.findLayerContaining(sprite);
         TintedSprite cell = cells[index];
         // Integer.MIN_VALUE keeps the cell's own value for that dimension.
         track.resizeFrame(cell, width != Integer.MIN_VALUE ? width : cell.layer,
               height != Integer.MIN_VALUE ? height : cell.order);
         ++index;
      }
   }
}
