package unnamed;

/**
 * Why stored events were dropped without being uploaded; the drop counts are kept per reason,
 * under the reason's number. The reasons are declared in number order, so that the ordinal under
 * which the metrics encoder writes a reason is its number.
 */
public enum DropReason {
    /** A stored number that names no reason. */
    REASON_UNKNOWN(0),
    /** The events stayed stored longer than the store keeps them. */
    MESSAGE_TOO_OLD(1),
    /** The store had no room left for the events. */
    CACHE_FULL(2),
    /** An event was too big to be stored. */
    PAYLOAD_TOO_BIG(3),
    /** The events reached the most upload attempts allowed. */
    MAX_RETRIES_REACHED(4),
    /** The payload could not be encoded for upload. */
    INVALID_PAYLOD(5),
    /** The server refused the events. */
    SERVER_ERROR(6);

    /** The number under which the drop counts of this reason are stored. */
    public final int number;

    DropReason(int number) {
        this.number = number;
    }

    /** The reason stored under number; an unknown number gives REASON_UNKNOWN. */
    public static DropReason of(int number) {
        for (DropReason reason : values()) {
            if (reason.number == number) {
                return reason;
            }
        }
        return REASON_UNKNOWN;
    }
}
