/*
 * Two indicator styles whose toString localizes the stored label for the current locale through
 * LogSettings.logger, so the shown text follows the active locale.
 */
package unnamed;

public enum IndicatorStyle {
   NEEDLE("Needle[i18n]: Needle"),
   BUBBLE("Bubbles[i18n]: Bubbles");

   public static final ValueSerializer DEFAULT_TAG = new ValueSerializer((byte)3);
   public static final IndicatorStyle[] ALL = values();
   public final String label;

   private IndicatorStyle(String label) {
      this.label = label;
   }

   @Override
   public String toString() {
      return LogSettings.logger.localize(AppLocale.getCurrent(), this.label);
   }
}
