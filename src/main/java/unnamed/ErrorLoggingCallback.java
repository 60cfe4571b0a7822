/*
 * On success, configures logging with the loaded Localizer, then builds a text report with one
 * bannered section for each locale and shows it. On failure, logs the exception with a fixed
 * message.
 */
package unnamed;

public final class ErrorLoggingCallback extends ErrorCallback {
  @Override
  public final void onResult(Object t) {
    LogSettings.configure((Localizer) t, null);

    // Build a text report covering every loaded locale.
    SoftwareInfoBuilder versionChecker = GdxUtils.assetManager;
    // The date is formatted once, so every section shows the same stamp.
    String timestamp = DateTime.now().format("{MMM} {D}, {YYYY}");
    String report = "";
    // With no locales the loop is skipped and an empty report is still shown.
    for (int i = 0; i < LogSettings.logger.localeCount(); ++i) {
      AppLocale locale = LogSettings.logger.localeAt(i);
      String title = StringUtils.toUpperLatin(locale.toCode()) + " - " + locale.getDisplayName(null);

      report += "****************************************************************************************************\n";
      report += "* " + title + StringUtils.repeatChar(' ', 98 - title.length() - timestamp.length() - 2) + timestamp + " *\n";
      report += "****************************************************************************************************\n";
      report += "\n";
      report += versionChecker.buildText(locale) + "\n";

      report += "\n\n\n";
    }

    GameUtils.showMessageOrFallback(report);
  }

  @Override
  public final void logError(Exception exception) {
    AppHelpers.logFailure("Error loading translator with all languages.", exception);
  }
}
