package unnamed;

/**
 * Sortable box around one TimeUuid.
 */
public final class TimeUuidBox extends ComparableHolder2 {
    public TimeUuidBox(TimeUuid value) {
        super(value);
    }
}
