package unnamed;

/**
 * A result that carries one value; ResultRelay mode 0 completes its callback with that value.
 */
public final class Object2 {
    public final Object value;

    public Object2(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }
}
