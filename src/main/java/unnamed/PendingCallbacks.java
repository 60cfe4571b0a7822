package unnamed;

/**
 * A cached list with the callbacks that wait for it: store keeps the loaded list and completes the
 * waiting callbacks, as a failed load fails them and marks the cache with done (see
 * CallbackDispatcher and TaskCallbackImpl).
 */
public final class PendingCallbacks {

	public final Object lock = new Object();
	public ObjectList listeners;
	public long lastTime = Long.MIN_VALUE;
	public boolean done;
	public IdentifiedObjectList data;

	/**
	 * The waiting callbacks are taken and cleared under the lock and completed after it is
	 * released, so they may read the cache without deadlocking.
	 */
	public final void store(IdentifiedObjectList list) {
		ObjectList waiting;
		synchronized (lock) {
			data = list;
			waiting = listeners;
			listeners = null;
			lastTime = Clock.currentMillis();
			done = false;
		}
		if (waiting != null) {
			for (int i = 0; i < waiting.size; i++) {
				((Callback4) waiting.get(i)).onComplete();
			}
		}
	}
}
