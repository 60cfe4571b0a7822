/*
 * Lists the background-fill and line-animation overlay choices. Each pairs a short code with a
 * display text that is built once when the enum loads. toString() returns that text for display.
 */
package unnamed;

public enum OverlayStyle {
   BG_FILL_BLACK("BG/BLK", "BackgroundFillX[i18n]: Background Fill: {0}", "Black[i18n]: Black"),
   BG_FILL_WHILE("BG/WHT", "BackgroundFillX[i18n]: Background Fill: {0}", "White[i18n]: White"),
   FX_LINE_PIX_1("LINE.1", "LineAnimationXpx[i18n]: Line Animation: {0}", "1px"),
   FX_LINE_PIX_2("LINE.2", "LineAnimationXpx[i18n]: Line Animation: {0}", "2px"),
   FX_LINE_PIX_3("LINE.3", "LineAnimationXpx[i18n]: Line Animation: {0}", "3px");
   /**
    * One shared array built from values(); writing into it would change what every user sees.
    */
   public static final OverlayStyle[] VALUES = values();
   public final String code;
   public final String description;

   private OverlayStyle(String code, String format, String label) {
      this.code = code;
      // Only the label is translated; the format string is used as given, with the label filled
      // into {0}.
      this.description = GdxUtils.formatText(format, LogSettings.logger.translate(label));
   }

   @Override
   public final String toString() {
      return this.description;
   }
}
