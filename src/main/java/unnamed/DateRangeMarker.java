package unnamed;

/**
 * One row of a date range list as EntityRowBinder.bindDateRange shows it in a DateRangePanel: the
 * start and end of the range as text (null: open, shown as "*"), a note, the date the range was
 * set (null: shown as "n/a") and whether the row is highlighted (its markers drawn in full white
 * rather than dimmed).
 */
public final class DateRangeMarker implements ValueMarker {
    public String start;
    public String end;
    public String note;
    public DateTime date;
    public boolean highlighted;
}
