package unnamed;

/** The static members of TimedEntry4 under the name some callers use. */
public final class RemoteItem {
    private RemoteItem() {
    }

    public static TimedEntry4 of(TimeUnitValue source, long timestamp) {
        return TimedEntry4.of(source, timestamp);
    }
}
