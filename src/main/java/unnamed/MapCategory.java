/*
 * Map categories, each holding an i18n key that toString turns into text for the current locale on
 * every call, so a changed locale shows on the next call.
 */
package unnamed;

public enum MapCategory {
   NORMAL("AllMaps[i18n]: All Maps"),
   CUSTOM_OFFICIAL("Official[i18n]: Official"),
   CUSTOM_FEATURED("Featured[i18n]: Featured"),
   CUSTOM_FREE_MAP("FREEMaps[i18n]: FREE Maps");

   /**
    * Cached copy of values(), made once.
    */
   public static final MapCategory[] VALUES = values();
   public final String label;

   MapCategory(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      AppLocale locale = AppLocale.getCurrent();
      String label = this.label;
      return LogSettings.translator.translate(locale, label);
   }
}
