package unnamed;

/**
 * A source that a lookup answers with (DispatchCallback kind 10): it is asked to load the path that
 * the waiting task runner holds, and hands what it loaded to the given callback. The two further
 * arguments are left null by that caller; their kinds are not shown by any use.
 */
public interface FileSource {
	void load(LoadedFileCallback callback, String path, Object first, Object second);
}
