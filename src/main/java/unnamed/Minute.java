package unnamed;

/**
 * Minute presets of a schedule: every minute, or one minute of the hour in steps of five.
 */
public enum Minute {
    EVERY_MINUTE("everyminute[i18n]: every minute", "*", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59),
    MINUTE_00(":00", null, 0),
    MINUTE_05(":05", null, 5),
    MINUTE_10(":10", null, 10),
    MINUTE_15(":15", null, 15),
    MINUTE_20(":20", null, 20),
    MINUTE_25(":25", null, 25),
    MINUTE_30(":30", null, 30),
    MINUTE_35(":35", null, 35),
    MINUTE_40(":40", null, 40),
    MINUTE_45(":45", null, 45),
    MINUTE_50(":50", null, 50),
    MINUTE_55(":55", null, 55);

    public static final Minute[] VALUES = values();

    public final String label;

    /**
     * The cron form when the preset has one of its own, like "*"; null means the values are
     * listed.
     */
    public final String text;

    public final int[] values;

    Minute(String label, String text, int... values) {
        this.label = label;
        this.text = text;
        this.values = values;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        return LogSettings.instance.translateFor(locale, this.label);
    }
}
