/*
 * Finds a StateKey by its string key.
 */
package unnamed;

public interface ResourceLookup {
    StateKey findResource(String key);
}
