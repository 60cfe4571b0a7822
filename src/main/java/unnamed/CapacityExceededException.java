package unnamed;

/**
 * Thrown when data does not fit the largest QR code version; the message gives the data length
 * and the capacity, or says that a segment is too long.
 */
public final class CapacityExceededException extends IllegalArgumentException {
    public CapacityExceededException(String message) {
        super(message);
    }
}
