package unnamed;

/**
 * A context element that holds a single key; lookups match only that key.
 */
public abstract class KeyedElement implements ContextElement {

    private final ContextKey key;

    public KeyedElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, BinaryInvoker operation) {
        // The fold applies the operation once, to this element alone.
        return (R) operation.invoke(initial, this);
    }

    //getter
    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public ExecutionContext plus(ExecutionContext other) {
        return DrawableFactory.combine(this, other);
    }


    @Override
    public ContextElement get(ContextKey candidate) {
        if (AppContext.sameKey(getKey(), candidate)) {
            return this;
        }
        return null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey candidate) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        return AppContext.sameKey(getKey(), candidate) ? EmptyContext.INSTANCE : this;
    }

}
