package unnamed;

/**
 * Adds no behaviour; only the constructor is declared.
 */
public final class ContinuationFrame extends jj {

    public ContinuationFrame(ij continuation, zj context) {
        super(continuation, context);
    }
}
