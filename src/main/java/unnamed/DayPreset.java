/*
 * Enumerates schedule day sets. Each preset pairs a translation key, a schedule code and the
 * weekdays it covers, and toString translates the label for the current locale.
 */
package unnamed;

public enum DayPreset {
  EVERYDAY("everyday[i18n]: everyday", "*", new Weekday[]{Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI, Weekday.SAT, Weekday.SUN}),
  WEEKDAY_MON("Monday[i18n]: Monday", "MON", Weekday.MON),
  WEEKDAY_TUE("Tuesday[i18n]: Tuesday", "TUE", Weekday.TUE),
  WEEKDAY_WED("Wednesday[i18n]: Wednesday", "WED", Weekday.WED),
  WEEKDAY_THU("Thursday[i18n]: Thursday", "THU", Weekday.THU),
  WEEKDAY_FRI("Friday[i18n]: Friday", "FRI", Weekday.FRI),
  WEEKDAY_SAT("Saturday[i18n]: Saturday", "SAT", Weekday.SAT),
  WEEKDAY_SUN("Sunday[i18n]: Sunday", "SUN", Weekday.SUN),
  WORKDAY("MondayToFriday[i18n]: Monday - Friday", "MON-FRI", Weekday.MON, Weekday.TUE, Weekday.WED, Weekday.THU, Weekday.FRI),
  WEEKEND("weekend[i18n]: weekend", "SAT,SUN", Weekday.SAT, Weekday.SUN);

  /**
   * Cached once, so callers can index presets without the fresh array copy that values() makes on
   * each call.
   */
  public static final DayPreset[] ALL = values();
  public final Weekday[] days;
  public final String code;
  public final String label;
  /** The code as the schedule text writes it. */
  public final String text;

  DayPreset(String label, String code, Weekday... days) {
    this.label = label;
    this.code = code;
    // Text is always the same string as code, because the constructor copies it.
    this.text = code;
    this.days = days;
  }

  @Override
  public final String toString() {
    AppLocale locale = AppLocale.current();
    String key = this.label;
    return LogSettings.instance.translateFor(locale, key);
  }
}
