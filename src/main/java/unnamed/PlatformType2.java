/*
 * Platform kinds with translatable labels. toString translates the label for the locale current at
 * each call, so the text follows locale changes.
 */
package unnamed;

public enum PlatformType2 {
    UNKNOWN("Unknown[i18n]: Unknown"),
    BROWSER("Browser[i18n]: Browser"),
    DESKTOP("Desktop[i18n]: Desktop"),
    MOVABLE("Mobile[i18n]: Mobile"),
    CONSOLE("Console[i18n]: Console");

    public final String label;

    PlatformType2(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String label = this.label;
        return LogSettings.logger.translateFor(locale, label);
    }
}
