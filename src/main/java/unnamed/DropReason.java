package unnamed;

/**
 * Why stored events were dropped without being uploaded; the drop counts are kept per reason.
 */
public enum DropReason {
    /** The events reached the most upload attempts allowed. */
    MAX_RETRIES_REACHED,
    /** The payload could not be encoded for upload. */
    INVALID_PAYLOD
}
