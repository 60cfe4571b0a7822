/*
 * Three filter kinds, each holding an untranslated label key. toString translates the key for the
 * current locale on every call, so the shown text follows the locale.
 */
package unnamed;

public enum FilterKind {

   RELATION("Relationship[i18n]: Relationship"),
   LOCATION_ID("HardwareID[i18n]: Hardware ID"),
   LOCATION_IP("NetworkIP[i18n]: Network IP");
   public final String label;


   static {
      values();
   }

   private FilterKind(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      AppLocale lang = AppLocale.getCurrent();
      return Localizer.instance.translateFor(lang, this.label);
   }
}
