package unnamed;

/** The queue that an upload index's task is handed to (TaggedCallback3 kind 5). */
public interface IndexDispatcher {
	void enqueue(ErrorCallback task);
}
