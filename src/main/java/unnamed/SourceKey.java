package unnamed;

/**
 * The key of a tutorial route's source (ScenarioEntry.source), which the file resolver turns into
 * the bundle file (FileResolver.resolve).
 */
public final class SourceKey {
}
