/*
 * Resizes a document's canvas. apply sets the new width and height on the comic scene group and on
 * the movie frame and its backing frame, for whichever of these is present. When scaled is set, it
 * first rescales every movie cell's position and size by the ratio of the new size to the old one,
 * then resets the movie metadata cache. A non-null handle triggers EditAction.notifyChanged once
 * the sizes are written.
 */
package unnamed;

public final class CanvasResizeAction extends FormattedMessage {
   public final int width;
   public final int height;
   public final boolean scaled;

   public CanvasResizeAction(int width, int height, boolean scaled) {
      super("Resize[i18n]: Resize");
      this.width = width;
      this.height = height;
      this.scaled = scaled;
   }

   @Override
   public final void apply(CanvasDocument document, Consumer2 handle) {
      if (this.scaled) {
         // The ratios are computed before this method writes any size. For example, a width of 800
         // resized to 400 gives 0.5, so a cell at left 100 with width 60 becomes left 50 with
         // width 30.
         float scaleX = (float)this.width / document.getWidth();
         float scaleY = (float)this.height / document.getHeight();
         MovieFrame movie = document.movieSource;
         if (movie != null) {
            for(int i = 0; i < movie.cells.size; ++i) {
               TintedSprite cell = movie.getCell(i);
               // Each result is rounded and narrowed to short, so a scaled value beyond the short
               // range wraps.
               cell.left = (short)MathUtil.round((float)cell.left * scaleX);
               cell.width = (short)MathUtil.round((float)cell.width * scaleX);
               cell.top = (short)MathUtil.round((float)cell.top * scaleY);
               cell.height = (short)MathUtil.round((float)cell.height * scaleY);
            }

            movie.metadata.cache.reset();
         }
      }

      SceneGroup comic = document.comicSource;
      if (comic != null) {
         comic.width = this.width;
         comic.height = this.height;
      }

      MovieFrame movie = document.movieSource;
      if (movie != null) {
         movie.width = this.width;
         FilmData backing = movie.backingFrame;
         if (backing != null) {
            backing.width = this.width;
         }

         movie.height = this.height;
         if (backing != null) {
            backing.height = this.height;
         }
      }

      if (handle != null) {
         EditAction.notifyChanged();
      }

   }
}
