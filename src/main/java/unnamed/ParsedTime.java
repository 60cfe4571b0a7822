package unnamed;

/**
 * The calendar fields read from a text by DateTime.parse, before they become an instant.
 */
public final class ParsedTime {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final int millis;

    public ParsedTime(int year, int month, int day, int hour, int minute, int second, int millis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
    }
}
