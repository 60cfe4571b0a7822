package unnamed;

/**
 * Lookup of a resource by string key.
 */
public interface ResourceLookup {
    Resource findResource(String key);
}
