package unnamed;

/**
 * What an upload index resolves to (Index.resolver(), TaggedCallback3 kind 6): the dispatcher
 * that the index's upload task is queued on.
 */
public interface IndexResolver {
	IndexDispatcher dispatcher();
}
