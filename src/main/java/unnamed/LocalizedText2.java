/*
 * Holds text that can differ by platform. getText looks up the current platform in translations
 * and returns the fallback when there is no entry for it.
 */
package unnamed;

public final class LocalizedText2 {
   public final StorePlatform source;
   public final String fallback;
   public final ProbingObjectMap translations;
   public String currentText;

   public LocalizedText2(StorePlatform source, String fallback) {
      this.source = source;
      this.fallback = fallback;
      this.translations = new ProbingObjectMap(2);
      this.currentText = null;
   }

   public final String getText() {
      SystemInfoBase systemInfo = GameContext.current().getSystemInfo();
      // Without system info the lookup uses PlatformType.UNKNOWN, so that key can carry its own
      // text.
      PlatformType platformKey = systemInfo != null?(PlatformType)systemInfo.value: PlatformType.UNKNOWN;
      ProbingObjectMap translations = this.translations;
      int index = translations.indexOf(platformKey);
      return (String)(index < 0 ? this.fallback : translations.values[index]);
   }
}
