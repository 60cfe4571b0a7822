package unnamed;

/**
 * A final job state that would otherwise look like an incomplete one; readers take value out.
 */
public final class ValueResult {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
