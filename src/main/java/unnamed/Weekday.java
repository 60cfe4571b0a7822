/*
 * The seven days from Monday to Sunday, each holding its translation key and an uppercased
 * three-letter short name.
 */
package unnamed;

public enum Weekday {
  MON("Monday[i18n]: Monday"),
  TUE("Tuesday[i18n]: Tuesday"),
  WED("Wednesday[i18n]: Wednesday"),
  THU("Thursday[i18n]: Thursday"),
  FRI("Friday[i18n]: Friday"),
  SAT("Saturday[i18n]: Saturday"),
  SUN("Sunday[i18n]: Sunday");

  public static final Weekday[] ALL = values();
  public static final Weekday[] VALUES = ALL;

  public final String shortName;
  public final String label;

  Weekday(String full) {
    // The first three characters of the key, so "Monday[i18n]: Monday" gives "Mon" before
    // toUpperLatin.
    this.shortName = TextUtils2.toUpperLatin(full.substring(0, 3));
    this.label = full;
  }

  @Override
  public final String toString() {
    // Translated for the current locale on every call, so the text follows locale changes.
    return LogSettings.logger.translate(AppLocale.getCurrent(), label);
  }
}
