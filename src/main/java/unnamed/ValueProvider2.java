/*
 * Adds to CoroutineScopeHolder a single getValue accessor that returns an untyped Object.
 */
package unnamed;

public interface ValueProvider2 extends CoroutineScopeHolder {
    Object getValue();
}
