package unnamed;

/**
 * Thrown when a rule formula is given a value it cannot compute with.
 */
public final class CalculationException extends RuntimeException {

    public CalculationException(String message) {
        super(message);
    }
}
