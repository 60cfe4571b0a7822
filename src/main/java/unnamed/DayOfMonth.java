package unnamed;

/**
 * Day-of-month presets of a schedule: every day, one day from 1 to 31, or the last day (value 32).
 */
public enum DayOfMonth {
    EVERY_DAY("everyday[i18n]: every day", "*", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31),
    DAY_01("1.", null, 1),
    DAY_02("2.", null, 2),
    DAY_03("3.", null, 3),
    DAY_04("4.", null, 4),
    DAY_05("5.", null, 5),
    DAY_06("6.", null, 6),
    DAY_07("7.", null, 7),
    DAY_08("8.", null, 8),
    DAY_09("9.", null, 9),
    DAY_10("10.", null, 10),
    DAY_11("11.", null, 11),
    DAY_12("12.", null, 12),
    DAY_13("13.", null, 13),
    DAY_14("14.", null, 14),
    DAY_15("15.", null, 15),
    DAY_16("16.", null, 16),
    DAY_17("17.", null, 17),
    DAY_18("18.", null, 18),
    DAY_19("19.", null, 19),
    DAY_20("20.", null, 20),
    DAY_21("21.", null, 21),
    DAY_22("22.", null, 22),
    DAY_23("23.", null, 23),
    DAY_24("24.", null, 24),
    DAY_25("25.", null, 25),
    DAY_26("26.", null, 26),
    DAY_27("27.", null, 27),
    DAY_28("28.", null, 28),
    DAY_29("29.", null, 29),
    DAY_30("30.", null, 30),
    DAY_31("31.", null, 31),
    DAY_LAST("lastdayofmonth[i18n]: last day of month", "L", 32);

    public static final DayOfMonth[] VALUES = values();

    public final String label;

    /**
     * The cron form when the preset has one of its own, like "*"; null means the values are
     * listed.
     */
    public final String text;

    public final int[] values;

    DayOfMonth(String label, String text, int... values) {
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
