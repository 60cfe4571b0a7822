/*
 * Image drawable that, on every draw, reads the session cashier's balance for the default product
 * and sets it as a label's text. It rebuilds the text only when the balance changes.
 */
package unnamed;

public final class TimeLabel extends ImageDrawable {
   public final Button label;
   public final MenuScreen2 parent;
   /**
    * −1 makes the first draw build the text, unless the first balance read is itself −1, in which
    * case cachedText stays null.
    */
   public long lastValue = -1L;
   public CharSequence cachedText = null;

   public TimeLabel(MenuScreen2 parent, Canvas2 canvas, Button label) {
      super(156, 0, 30, 30, canvas);
      this.parent = parent;
      this.label = label;
   }

   @Override
   public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
      super.draw(canvas, x, y, width, height, time);
      // Needs ClientState.session to be non-null at draw time.
      long value = ((ServiceRegistry) ClientState.session.iconProvider).cashier.getBalance(PurchaseRecord2.DEFAULT_PRODUCT);
      if (value != this.lastValue) {
         this.lastValue = value;
         String text = value + " ";
         Context4 dictionary = MarkupText.dictionary;
         this.cachedText = AppContext.createText(-1, text);
      }

      // setText runs on every draw, even when the cached text has not changed.
      this.label.setText(this.cachedText);
   }
}
