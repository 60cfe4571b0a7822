package unnamed;

/**
 * Turns a route's source key into the bundle file the tutorial is read from (TutorialTask); a
 * null key is passed on as it is, for a route that is missing.
 */
public interface FileResolver {
	FileNode resolve(SourceKey key);
}
