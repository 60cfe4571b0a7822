/*
 * A coroutine context element that one key, fixed at construction, identifies. get returns this
 * element and minusKey yields the empty context only when the candidate matches that key. fold
 * calls the operation once with the initial value and this element, and plus hands combining to
 * DrawableFactory.combine.
 */
package unnamed;

public abstract class KeyedElement implements CoroutineElement {

    private final CoroutineKey key;

    public KeyedElement(CoroutineKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, BinaryInvoker operation) {
        return (R) operation.invoke(initial, this);
    }

    //getter
    @Override
    public CoroutineKey getKey() {
        return key;
    }

    @Override
    public CoroutineContextLike plus(CoroutineContextLike other) {
        return DrawableFactory.combine(this, other);
    }


    @Override
    public CoroutineElement get(CoroutineKey candidate) {
        if (AppContext.sameKey(getKey(), candidate)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContextLike minusKey(CoroutineKey candidate) {
        return AppContext.sameKey(getKey(), candidate) ? EmptyContext.INSTANCE : this;
    }

}
