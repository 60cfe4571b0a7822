/*
 * Trims a board screen's cache before handling input, and while the screen is dirty draws the
 * content with a one-pixel black shadow.
 */
package unnamed;

public final class CacheTrimmingView extends LinkBox {
   public final BoardScreen screen;

   public CacheTrimmingView(BoardScreen screen, TextBlockView view, Document cache) {
      super(view, cache, 0);
      this.screen = screen;
   }

   @Override
   public final void onInput(Canvas event) {
      BoardScreen screen = this.screen;
      RingBuffer clicks = screen.clickHandler;
      Document cache = screen.cache;

      long now;
      // Drops the oldest entry while more than 25 remain or the oldest click time has passed; each
      // pass also removes one click.
      for(now = BaseClock.currentMillis(); cache.items.size > 25 || clicks.count > 0 && clicks.getLong(0) < now; clicks.removeFirst()) {
         cache.removeAt(0);
      }

      int width = this.width;
      int maxHeight = UiFactory.app.height - 100;

      // Then drops entries until the board fits in the app height minus 100, stopping once the
      // cache is empty.
      while(cache.items.size > 0 && screen.board.measureHeight(width) > maxHeight) {
         cache.removeAt(0);
         clicks.removeFirst();
      }

      super.onInput(event);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      if (this.screen.dirty) {
         // Draws a black copy shifted by one pixel as a shadow, then the content itself.
         canvas.pushColor(-16777216);
         canvas.pushTranslate(1.0F, 1.0F);
         super.onDraw(canvas);
         canvas.popTranslate();
         canvas.popColor();
         super.onDraw(canvas);
      }
   }
}
