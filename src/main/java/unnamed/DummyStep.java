package unnamed;

/**
 * Stands in for a step of a code this version does not know. It carries nothing and does
 * nothing; its code -1 matches no known step, so it is written back as a dummy again.
 */
public final class DummyStep extends ProcessingStep {

    @Override
    public final int getPriority() {
        return -1;
    }
}
