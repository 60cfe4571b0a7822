/*
 * Gives access to the coroutine-like context an implementer holds.
 */
package unnamed;

public interface CoroutineScopeHolder {
    CoroutineContextLike getCoroutineContext();
}
