package unnamed;

/**
 * One element of a context; it is itself a context holding only this element under its key.
 */
public interface CoroutineElement extends CoroutineContextLike {
    CoroutineKey getKey();
}
