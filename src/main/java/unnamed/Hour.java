package unnamed;

/**
 * Hour presets of a schedule: every hour, or one hour of the day.
 */
public enum Hour {
    EVERY_HOUR("everyhour[i18n]: every hour", "*", 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23),
    HOUR_00("00:00", null, 0),
    HOUR_01("01:00", null, 1),
    HOUR_02("02:00", null, 2),
    HOUR_03("03:00", null, 3),
    HOUR_04("04:00", null, 4),
    HOUR_05("05:00", null, 5),
    HOUR_06("06:00", null, 6),
    HOUR_07("07:00", null, 7),
    HOUR_08("08:00", null, 8),
    HOUR_09("09:00", null, 9),
    HOUR_10("10:00", null, 10),
    HOUR_11("11:00", null, 11),
    HOUR_12("12:00", null, 12),
    HOUR_13("13:00", null, 13),
    HOUR_14("14:00", null, 14),
    HOUR_15("15:00", null, 15),
    HOUR_16("16:00", null, 16),
    HOUR_17("17:00", null, 17),
    HOUR_18("18:00", null, 18),
    HOUR_19("19:00", null, 19),
    HOUR_20("20:00", null, 20),
    HOUR_21("21:00", null, 21),
    HOUR_22("22:00", null, 22),
    HOUR_23("23:00", null, 23);

    public static final Hour[] VALUES = values();

    public final String label;

    /**
     * The cron form when the preset has one of its own, like "*"; null means the values are
     * listed.
     */
    public final String text;

    public final int[] values;

    Hour(String label, String text, int... values) {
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
