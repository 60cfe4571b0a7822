/*
 * Paints a solid background, a 30-pixel band along the top and a 3-pixel strip along the bottom in
 * three fixed colors, then draws the layout's foreground on top.
 */
package unnamed;

public final class ColorBarPainter extends AlignedLayout {
   public void paintForeground(DrawSurface surface) {
      int width = this.width;
      int height = this.height;
      float barWidth = (float)width;
      surface.fillRectColor(0.0F, 0.0F, barWidth, (float)height, -16753786);
      surface.fillRectColor(0.0F, 0.0F, barWidth, 30.0F, -16746578);
      // The strip starts at height - 3, so it ends at the bottom edge; with height 100 it covers y
      // 97 to 100.
      surface.fillRectColor(0.0F, (float)(height - 3), barWidth, 3.0F, -1172444);
      super.paintForeground(surface);
   }

   public ColorBarPainter(Content content) {
      super(content);
   }
}
