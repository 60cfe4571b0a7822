package unnamed;

/**
 * A set of context elements looked up by key: elements can be folded over, found, removed and
 * combined with another context.
 */
public interface CoroutineContextLike {
    <R> R fold(R initial, BinaryInvoker operation);

    CoroutineElement get(CoroutineKey key);

    CoroutineContextLike minusKey(CoroutineKey key);

    CoroutineContextLike plus(CoroutineContextLike context);
}
