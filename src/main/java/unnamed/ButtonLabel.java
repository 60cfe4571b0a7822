/*
 * Button that paints an optional small label and a wrapped caption from a TabButton item over its
 * normal look. The text is drawn only when style is nonzero or the width is above 64, and a pushed
 * button draws it one pixel lower. The wrapped caption is cached together with the width and
 * enabled state it was wrapped for, so repaints at the same size skip wrapping.
 */
package unnamed;

public final class ButtonLabel extends Button {
   public final int style;
   public final TabButton item;
   public final CachedTextLayout renderer;
   public final CachedTextLayout textRenderer;
   public CharSequence cachedText;
   public int cachedWidth;
   private Enabled cachedEnabledState;

   public ButtonLabel(IconLabelView owner, int style, TabButton item, CachedTextLayout renderer, CachedTextLayout textRenderer) {
      super(owner, "", (Drawable) null, (ScaledImageDrawable)null);
      this.cachedText = null;
      // Integer.MIN_VALUE never equals a real width, so the first paint always wraps the caption.
      this.cachedWidth = Integer.MIN_VALUE;
      this.style = style;
      this.item = item;
      this.renderer = renderer;
      this.textRenderer = textRenderer;
   }

   @Override
   public final void paint(DrawSurface graphics) {
      super.paint(graphics);
      // With style 0, a button 64 pixels wide or narrower shows only the base button.
      if(this.style != 0 || this.width > 64) {
         if(this.state == MoveMode3.PUSH) {
            // Shifts the text down one pixel while pushed; the matching untranslate comes after
            // the caption is drawn, so both texts move together.
            graphics.translate(0.0F, 1.0F);
         }

         Enabled state = this.enabledState;
         TabButton item = this.item;
         // A disabled button draws its text in a fixed colour instead of the item's colour.
         graphics.setColor(state != Enabled.DISABLED ? item.color : -11513776);
         String key = item.getLabel();
         int y;
         if(key != null) {
            // The label is drawn at 0.75 scale, and restoreState is called before the caption is
            // drawn.
            graphics.setTextScale(0.75F);
            this.renderer.draw(graphics, key, 68, 34, 250, 20, FitMode.POPULAR);
            graphics.restoreState();
            // With a label the caption starts 7 pixels higher, at y 9 instead of 16.
            y = -7;
         } else {
            y = 0;
         }

         int width = this.width;
         CachedTextLayout layout = this.textRenderer;
         // Wrapping is recomputed only when the width or the enabled state changes, to a width of
         // width minus 80.
         if(this.cachedWidth != width || this.cachedEnabledState != this.enabledState) {
            CharSequence caption = item.caption;
            // Only an enabled highlighted item gets AppContext.wrap, so the result depends on the
            // enabled state; that is why the cache is also keyed on it.
            if(item.highlighted && this.enabledState != Enabled.DISABLED) {
               caption = AppContext.wrap(caption);
            }

            this.cachedWidth = width;
            this.cachedEnabledState = this.enabledState;
            this.cachedText = TextLayoutUtils.wrap(layout, caption, width - 80);
         }

         // The text is wrapped to width minus 80 but drawn in a box of the full width, starting at
         // x 68.
         layout.draw(graphics, this.cachedText, 68, y + 16, this.width, 60, FitMode.POPULAR);
         graphics.resetColor();
         if(this.state == MoveMode3.PUSH) {
            graphics.untranslate();
         }

      }
   }
}
