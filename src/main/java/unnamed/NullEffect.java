/*
 * An IconTextItem that adds no styling and no size: it has no icon, zero alignment and spacing,
 * zero for every width and height, and false for every flag except isVisible. applyStyle hands its
 * argument back unchanged. It fits where an item has to be supplied but should change neither the
 * look nor the layout.
 */
package unnamed;

public final class NullEffect implements IconTextItem {

   @Override
   public final boolean isCentered() {
      return false;
   }

   @Override
   public final boolean isWrapped() {
      return false;
   }

   @Override
   public final int getAlignment() {
      return 0;
   }

   @Override
   public final boolean hasIcon() {
      return false;
   }

   @Override
   public final Drawable getIcon() {
      return null;
   }

   @Override
   public final int getSpacing() {
      return 0;
   }

   @Override
   public final boolean isBold() {
      return false;
   }

   @Override
   public final boolean isItalic() {
      return false;
   }

   @Override
   public final boolean isUnderlined() {
      return false;
   }

   @Override
   public final boolean isSelected() {
      return false;
   }

   @Override
   public final boolean isEnabled() {
      // Disabled yet visible, since isVisible below returns true, so the item takes part as shown
      // but not enabled.
      return false;
   }

   @Override
   public final boolean isVisible() {
      return true;
   }

   /**
    * Returning the delegate as is means styling chained through this item leaves the calculator
    * untouched.
    */
   @Override
   public final ScoreCalculator applyStyle(final ScoreCalculator delegate) {
      return delegate;
   }

   @Override
   public final float getMinWidth(final TextLayout layout, final Glyph iconSpacing) {
      // All four size queries return 0, whatever layout and glyph are given.
      return 0.0f;
   }

   @Override
   public final float getMaxWidth(final TextLayout layout, final Glyph iconSpacing) {
      return 0.0f;
   }

   @Override
   public final float getPreferredWidth(final TextLayout cache, final Glyph iconSpacing) {
      return 0.0f;
   }

   @Override
   public final float getPreferredHeight(final TextLayout cache, final Glyph iconSpacing) {
      return 0.0f;
   }

   public NullEffect() {
   }
}
