package unnamed;

/**
 * The key of a tutorial route's source (ScenarioEntry.source): the key of the pack that holds the
 * tutorial's bundle (PackProperty), which the file resolver (the session's map store) turns into
 * the bundle file (FileResolver.resolve).
 */
public interface SourceKey {
}
