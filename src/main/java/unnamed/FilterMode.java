/*
 * Lists texture filter modes, each with a translation key. supported maps a mode to one the
 * current platform offers, and toString shows the label translated for the current locale.
 */
package unnamed;

public enum FilterMode {
   SMOOTH("Smooth[i18n]: Smooth"),
   SMOOTH_MIPMAP("SmoothMipMap[i18n]: Smooth (MipMap)"),
   PIXELY("Pixely[i18n]: Pixely");

   public static final FilterMode[] VALUES = values();
   public static final FilterMode[] ALL = VALUES;
   public final String label;

   FilterMode(String label) {
      this.label = label;
   }

   // Desktop supports every mode; elsewhere the mipmap mode falls back to plain smoothing
   public final FilterMode supported() {
      SystemInfoBase systemInfo = GameContext.current().getSystemInfo();
      // Missing system info counts as an unknown platform, so it takes the non-desktop path.
      if ((systemInfo != null ? (PlatformType) systemInfo.value : PlatformType.UNKNOWN).kind == PlatformType2.DESKTOP) {
         return this;
      }

      // SMOOTH and SMOOTH_MIPMAP both give SMOOTH; PIXELY stays PIXELY.
      int ordinal = ordinal();
      if (ordinal != 0 && ordinal != 1) {
         if (ordinal == 2) {
            return PIXELY;
         }
         ThrowHelper.throwWithMessage(this, "Type not implemented: ");
         return null;
      }
      return SMOOTH;
   }

   @Override
   public final String toString() {
      AppLocale locale = AppLocale.getCurrent();
      String label = this.label;
      return LogSettings.logger.translate(locale, label);
   }
}
