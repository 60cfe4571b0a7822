/*
 * A coroutine context element that is its own key, so it forms a one-element context. get and
 * minusKey match only a key equal to itself, and minusKey then yields the empty context. fold
 * applies the operation once, and plus leaves combining to DrawableFactory.
 */
package unnamed;

public final class SingletonContextElement implements CoroutineElement, CoroutineKey {
    public static final SingletonContextElement INSTANCE = new SingletonContextElement();

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        if (AppContext.areEqual(this, key)) {
            return this;
        }
        return null;
    }

    @Override
    public final Object fold(Object initial, BinaryInvoker operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineKey getKey() {
        return this;
    }

    @Override
    public final CoroutineContextLike minusKey(CoroutineKey key) {
        return AppContext.areEqual(this, key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContextLike plus(CoroutineContextLike coroutineContextLike) {
        return DrawableFactory.combine(this, coroutineContextLike);
    }
}
