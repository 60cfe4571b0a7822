/*
 * Turns a series of sampled counts into a labelled line chart for one time period. toChart reads
 * the three mutable fields, which callers must fill first, and returns null while reference is
 * null. It derives the vertical range and picks a point count from the period ordinal. It then
 * resamples the values onto those points, titles the chart by how far back the period starts, and
 * marks calendar boundaries on chosen points.
 */
package unnamed;

import java.util.Date;

public final class ChartData implements UserStatsSource {

    public static final TypeCodec2 ADAPTER;

    /**
     * Samples spread evenly over the period; points that fall before or after it reuse the first
     * or last sample.
     */
    public long[] values;

    public Period period;

    /**
     * Start of the sampled period, read through its millis field as epoch milliseconds.
     */
    public DateTime reference;

    public final DownloadQueue toChart() {
        if (this.reference == null) {
            return null;
        }
        long[] samples = this.values;
        long low = Long.MAX_VALUE;
        for (long sample : samples) {
            int[] table = MathUtil.table;
            if (low > sample) {
                low = sample;
            }
        }
        int[] table = MathUtil.table;
        // Keeps the floor at or below zero: a minimum of 12 becomes 0, while a minimum of -3 stays
        // -3. With no samples, the untouched Long.MAX_VALUE also becomes 0.
        if (0L <= low) {
            low = 0L;
        }
        long[] samples2 = this.values;
        long high = Long.MIN_VALUE;
        for (long sample : samples2) {
            int[] table2 = MathUtil.table;
            if (high < sample) {
                high = sample;
            }
        }
        // Gives the axis a ceiling of at least 50, so a series peaking at 7 still spans 0 to 50.
        if (50L >= high) {
            high = 50L;
        }
        Period currentPeriod = this.period;
        int points;
        // Point count per period ordinal is 24, 84, 120 or 360; any other ordinal goes to
        // ThrowHelper and the method returns null.
        switch (currentPeriod.ordinal()) {
            case 0:
                points = 24;
                break;
            case 1:
                points = 84;
                break;
            case 2:
                points = 120;
                break;
            case 3:
                points = 360;
                break;
            default:
                ThrowHelper.throwWithMessage(currentPeriod, "Period not implemented: ");
                return null;
        }
        DownloadQueue chart = new DownloadQueue(points, 2);
        GdxUtils.translate("UsersONLINE[i18n]: Users ONLINE");
        chart.minValue = low;
        chart.maxValue = high;
        chart.addTicks(high);
        DataTable dataTable = chart.createSession();
        long start = this.reference.millis;
        long now = Clock.currentMillis();
        Period titlePeriod = this.period;
        long duration = titlePeriod.durationMs;
        // A start older than one period plus an eighth of it gets the fixed-period title,
        // otherwise the "last" wording. For a duration of 8 hours the cut-off is 9 hours before
        // now.
        if (start < now - duration - duration / 8L) {
            dataTable.setTitle(GdxUtils.formatText("PeriodX[i18n]: Period: {0}", titlePeriod.toString()));
        } else {
            dataTable.setTitle(GdxUtils.formatText("PeriodLastX[i18n]: Period: Last {0}", titlePeriod.toString()));
        }
        for (int i2 = 0; i2 < points; i2++) {
            long begin = this.reference.millis;
            long span = this.period.durationMs;
            // Evenly spaced timestamps of this point and the one before it. With 24 points over 24
            // hours, i2 = 3 gives begin plus 3 h and begin plus 2 h.
            long previous = (i2 - 1) * span / (long) points + begin;
            long current = i2 * span / (long) points + begin;
            long[] slots = this.values;
            long value;
            // Maps the point's offset to a sample slot in proportion, clamped to the first or last
            // slot. With 24 points over 12 slots, point 5 lands in slot 2 (5/24 of the span times
            // 12, truncated).
            if (current < begin) {
                value = slots[0];
            } else if (current >= begin + span) {
                value = slots[slots.length - 1];
            } else {
                value = slots[(int) ((current - begin) * slots.length / span)];
            }
            dataTable.setValue(i2, value);
            String label;
            switch (this.period.ordinal()) {
                case 0: {
                    Date date = new Date();
                    date.setTime(current);
                    // Shifts by the local time zone offset before splitting into hours, and labels
                    // only hour values divisible by 3, as the padded hour followed by a colon.
                    int hour = (int) MathUtil.milliseconds2(MathUtil.divide(DateTime.normalizeMillis(current - date.getTimezoneOffset() * 60000L), 3600000L), 24L);
                    if (hour % 3 == 0) {
                        label = TextUtils2.formatPadded(2, hour) + ":";
                    } else {
                        label = null;
                    }
                    break;
                }
                case 1: {
                    DateTime currentTime = new DateTime(current);
                    // A point gets the week's label only when the week derived for it differs from
                    // the one derived for the previous point.
                    Weekday week = AppContext.weekOf((int) MathUtil.divide(currentTime.getLocalTimeOfDay(current), 35942400000L), currentTime.getLocalMonth(), currentTime.getLocalDayOfMonth());
                    DateTime previousTime = new DateTime(previous);
                    if (week != AppContext.weekOf((int) MathUtil.divide(previousTime.getLocalTimeOfDay(previous), 35942400000L), previousTime.getLocalMonth(), previousTime.getLocalDayOfMonth())) {
                        label = week.label;
                    } else {
                        label = null;
                    }
                    break;
                }
                case 2: {
                    Date date = new Date();
                    date.setTime(current);
                    int day = (int) MathUtil.milliseconds2(MathUtil.divide(DateTime.normalizeMillis(current - date.getTimezoneOffset() * 60000L), 86400000L), 32L);
                    Date previousDate = new Date();
                    previousDate.setTime(previous);
                    // Labels the first point of a new day only for days 1, 8, 15 and 22, where day
                    // - 1 is a multiple of 7 below 27, prefixed with D.
                    if (day != (int) MathUtil.milliseconds2(MathUtil.divide(DateTime.normalizeMillis(previous - previousDate.getTimezoneOffset() * 60000L), 86400000L), 32L)
                            && (day - 1) % 7 == 0 && day < 28) {
                        label = "D" + TextUtils2.formatPadded(2, day);
                    } else {
                        label = null;
                    }
                    break;
                }
                case 3: {
                    Date date = new Date();
                    date.setTime(current);
                    int monthNumber = (int) MathUtil.milliseconds2(MathUtil.divide(DateTime.normalizeMillis(current - date.getTimezoneOffset() * 60000L), 2764800000L), 13L);
                    Month[] months = Month.VALUES;
                    Month month = months[monthNumber - 1];
                    Date previousDate = new Date();
                    previousDate.setTime(previous);
                    // Marks a month change only for even ordinals (0, 2, 4, ...), so every other
                    // month shows its short name.
                    if (month != months[(int) MathUtil.milliseconds2(MathUtil.divide(DateTime.normalizeMillis(previous - previousDate.getTimezoneOffset() * 60000L), 2764800000L),
                            13L) - 1] && (month.ordinal() + 1) % 2 != 0) {
                        label = month.shortName;
                    } else {
                        label = null;
                    }
                    break;
                }
                default:
                    ThrowHelper.reportUnsupported(this.period, "Period not implemented: ");
                    return null;
            }
            if (label != null) {
                chart.getEntry(i2).title = label;
                chart.getEntry(i2).color = 285212671;
            }
        }
        return chart;
    }

    static {
        ADAPTER = new TypeCodec2((byte) 21);
    }
}
