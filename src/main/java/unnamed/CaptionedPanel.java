/*
 * Draws the base ModeRenderer fill, then a 2-wide oval down the left edge, then the stored text
 * under a skew of 3π/2 anchored 2 units in from the bottom-left corner, and last an arc stroke
 * along the bottom.
 */
package unnamed;

public final class CaptionedPanel extends ModeRenderer {
   public final CachedTextLayout layout;
   public final String text;

   public CaptionedPanel(CachedTextLayout layout, String text) {
      super(-16777216);
      this.layout = layout;
      this.text = text;
   }

   @Override
   public void draw(Canvas3 display, int renderX, int renderY, int renderW, int renderH, long now) {
      super.draw(display, renderX, renderY, renderW, renderH, now);
      display.drawOval((float)renderX, (float)renderY, 2.0F, (float)renderH, -54784);
      // The skew is anchored at the same point where the text run starts, so the caption runs from
      // the bottom-left corner.
      display.skew((float) (Math.PI * 3.0 / 2.0), renderX + 2, renderY + renderH - 2);
      this.layout.drawPlainRun(display, this.text, -30976, renderX + 2, renderY + renderH - 2, 250, 25);
      display.pushTransform();
      // The arc's y is renderY + renderH + 1, so it sits at the bottom for any renderY.
      display.strokeArc((float)renderX, (float)(renderY + renderH + 1), (float)(renderX + renderW), (float)(renderY + renderH + 1), -12566464);
   }
}
