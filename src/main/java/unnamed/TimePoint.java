/*
 * Declares the date-time methods for reading fields, setting them, comparing and formatting, and
 * points its codec and its now() factory straight at DateTime.
 */
package unnamed;

/** The name some callers use for DateTime, its only implementation; it declares that class's public methods. */
public interface TimePoint {
    int getLocalMonth();
    void setFields(int year, int month, int day, int hour, int minute, int second, int millis);
    void addMonths();
    /**
     * The comparison methods take a DateTime rather than a TimePoint, so the other value must be
     * of that class.
     */
    boolean isAfter(DateTime other);
    int compareTo(Object other);
    boolean isBefore(DateTime other);
    boolean isSameInstant(DateTime other);
    String formatPattern(String pattern);
    long toLocalMillis(long epochMillis);
    int getLocalDayOfMonth();
    int getDayOfMonth();
    String formatWith(AppLocale locale, String pattern);
    int getHour();
    int getMinute();
    int getMonth();
    String format(String pattern);
    String toIsoString();
    int getSecond();
    int getYear();
    String describe();
    void setNow();
    long value();
    void setToNow();
    void set(int year, int month, int day, int hour, int minute, int second, int millis);
    void normalize();
    long getLocalTimeOfDay(long epochMillis);
    int year();
    int month();
    int day();
    int hour();
    int minute();
    int second();
    int getHours();
    int getMinutes();
    boolean isEqual(DateTime other);
    boolean isSame(DateTime other);
    boolean matches(DateTime other);
    String formatDate(String pattern);
    String print(String pattern);

    /**
     * This is the same codec object as DateTime.CODEC, so reading or writing through either name
     * gives one encoding.
     */
    ValueSerializer CODEC = DateTime.CODEC;

    /**
     * Forwards to DateTime.now(), and the result's static type is DateTime, so callers keep that
     * class's full type.
     */
    static DateTime now() {
        return DateTime.now();
    }
}
