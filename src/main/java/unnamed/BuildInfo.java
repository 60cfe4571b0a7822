/*
 * Holds the identity of one app build (number, time, stage, name, package, mode, path and store)
 * and derives a short tag from the app mode. The constructor computes that tag. lookupTitle uses
 * the tag to find a product title in the game catalog. sanitizeName strips a name down to a small
 * character set. toString prints the ten constructor values over three lines.
 */
package unnamed;

public final class BuildInfo {
   public static final TypedRecordSerializer TYPE = new TypedRecordSerializer((byte) 24);
   public final AlarmKey buildNumber;
   public final DateTime buildTime;
   public final boolean devel;
   public final String stage;
   public final String appName;
   public final String appPackage;
   /**
    * Stored exactly as passed in. The package-derived fallback only feeds appTag, so this field
    * stays null when no mode was given, and toString shows that null.
    */
   public final String appMode;
   public final String appPath;
   public final StorePlatform market;
   public final ReplayOption marketMode;
   /**
    * First three characters of the app mode, or of the package's last segment when no mode is
    * given; null when mode and package are both null.
    */
   public final TextKey appTag;

   public BuildInfo(AlarmKey buildNumber, DateTime buildTime, boolean devel, String stage, String appName, String appPackage, String appMode, String appPath, StorePlatform market, ReplayOption marketMode) {
      this.buildNumber = buildNumber;
      this.buildTime = buildTime;
      this.devel = devel;
      this.stage = stage;
      this.appName = appName;
      this.appPackage = appPackage;
      this.appMode = appMode;
      this.appPath = appPath;
      this.market = market;
      this.marketMode = marketMode;
      TextKey tag = null;
      // Without an explicit mode, the last segment of the package name is used
      if (appMode == null) {
         if (appPackage != null) {
            String ellipsis = TextUtils2.ELLIPSIS;
            // lastIndexOf returns -1 when there is no dot, so a package "chess" yields the whole
            // name, while "a.b.chess" yields "chess".
            appMode = appPackage.substring(appPackage.lastIndexOf('.', appPackage.length() - 1) + 1);
         } else {
            appMode = null;
         }
      }

      if (appMode != null) {
         int length = appMode.length();
         int[] table = MathUtils.table;
         // Modes shorter than three characters are used whole: "chess" gives the tag "che", and
         // "io" gives "io".
         String prefix = appMode.substring(0, 3 <= length ? 3 : length);
         tag = new TextKey(prefix);
      }

      this.appTag = tag;
   }

   /**
    * Replaces each ": " with " - ", then keeps only ASCII letters, digits, spaces and hyphens and
    * drops every other character; null becomes "Unnamed". For example, "Level 2: Boss!" becomes
    * "Level 2 - Boss".
    */
   public static String sanitizeName(String name) {
      String text = TextUtils2.replaceAll(name == null ? "Unnamed" : name, ": ", " - ");
      CsvWriter writer = new CsvWriter(text.length());

      for (int i = 0; i < text.length(); i++) {
         char c = text.charAt(i);
         if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 -".indexOf(c) >= 0) {
            writer.appendChar(c);
         } else {
            writer.appendString("");
         }
      }

      return writer.toString();
   }

   /**
    * Returns null when no tag could be derived or when the catalog has no product for the tag.
    */
   public final String lookupTitle() {
      TextKey tag = this.appTag;
      if (tag != null) {
         ProductInfo product = GameCatalog.products.find(tag);
         if (product != null) {
            return product.title;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      return "Build: "
         + this.buildNumber
         + ", Build Time: "
         + this.buildTime
         + ", Devel: "
         + this.devel
         + ", Stage: "
         + this.stage
         + "\nApp Name: "
         + this.appName
         + ", App Pack: "
         + this.appPackage
         + ", App Mode: "
         + this.appMode
         + ", App Path: "
         + this.appPath
         + "\nMarket: "
         + this.market
         + ", Market Mode: "
         + this.marketMode;
   }
}
