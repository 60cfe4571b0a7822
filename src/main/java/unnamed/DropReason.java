package unnamed;

/**
 * Why stored events were dropped without being uploaded; the drop counts are kept per reason,
 * under the reason's number.
 */
public enum DropReason {
    /** The events stayed stored longer than the store keeps them. */
    MESSAGE_TOO_OLD(1),
    /** The store had no room left for the events. */
    CACHE_FULL(2),
    /** The events reached the most upload attempts allowed. */
    MAX_RETRIES_REACHED(4),
    /** The payload could not be encoded for upload. */
    INVALID_PAYLOD(5);

    /** The number under which the drop counts of this reason are stored. */
    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
