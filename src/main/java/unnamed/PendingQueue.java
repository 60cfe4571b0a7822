package unnamed;

/**
 * A queue that a map setup launch waits in: the launch is handed in as a callback and runs when
 * the queue gets to it.
 */
public interface PendingQueue {
	void enqueue(ErrorCallback launch);
}
