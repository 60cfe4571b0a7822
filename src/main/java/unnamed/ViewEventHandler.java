/*
 * Receives a date view's open, close and error events, and carries two DateNavigator option sets
 * built with kinds 25 and 26.
 */
package unnamed;

public interface ViewEventHandler {
    DateNavigator DEFAULT_OPTIONS = new DateNavigator((byte)25);
    DateNavigator ALTERNATE_OPTIONS = new DateNavigator((byte)26);

    void onOpened(PackedDate date);

    void onClosed(YearMonth yearMonth);

    void onError(YearField errorInfo);
}
