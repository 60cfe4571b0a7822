/*
 * Pool worker that runs TimeGate tasks taken from its pool. While a task is held, it calls
 * tryConsume again and again, sleeping between calls for the delay each call returns. This ends
 * when a call returns -1, a call throws or pool.running becomes true. With no task, it takes the
 * queued task of highest priority under pool.lock and matches the Java thread priority to it. When
 * idle, it ends if pool.running is true, and otherwise polls every 5 ms.
 */
package unnamed;

public final class WorkerThread extends Thread {
	public static final int IDLE_PRIORITY = 0;
	/** How many worker threads have been made. */
	public static int threadCount;
	
	public final WorkerPool pool;
	public TimeGate currentTask;
	
	public WorkerThread(WorkerPool pool) {
		super();
		this.pool = pool;
		threadCount++;
	}
	
	@Override
	public final void run() {
		SizeLevel priority = SizeLevel.MIN;
		// Starts at the lowest Java priority, matching SizeLevel.MIN, which lastPriority starts
		// from.
		super.setPriority(Thread.MIN_PRIORITY);
		while (true) {
			SizeLevel lastPriority = priority;
			while (true) {
				WorkerPool pool;
				
				TimeGate task = this.currentTask;
				if (task != null) {
					long now = GameContext.getInstance().now();
					long time;
					try {
						// The first call gets 0 elapsed. Its result is the wait in ms before the
						// next call, measured from now; -1 ends the task.
						time = this.currentTask.tryConsume(0L);
					}
					catch (Exception e) {
						UiFactory.logFailure("Worker Pool: error executing worker thread (@0).", e);
						time = -1L;
					}
					
					// Keeps calling the task until it returns -1 or pool.running becomes true.
					for (boolean terminated = false; !terminated && time != -1L; terminated = this.pool.running) {
						long slice = GameContext.getInstance().now();
						long endTime = time + now;
						long remaining;
						for (remaining = endTime - slice; !terminated && remaining > 0L; remaining = endTime - slice, terminated = this.pool.running) {
							// Sleeps in steps of at most 100 ms so a change of pool.running is
							// seen between steps. Example: a first call that returns 250 at time
							// 1000 sleeps 100, 100 and 50 until 1250.
							long safeSlice = Math.min(remaining, 100L);
							try {
								Thread.sleep(safeSlice);
								slice = GameContext.getInstance().now();
							}
							catch (Exception e) {
								UiFactory.logFailure("Worker Pool: error pausing worker thread.", e);
								// A failed sleep still moves the clock estimate forward by one
								// step, so the wait loop still ends.
								slice += safeSlice;
							}
						}
						try {
							// Passes the time elapsed since the first call, for example 250 in the
							// trace above.
							time = this.currentTask.tryConsume(slice - now);
						}
						catch (Exception e) {
							UiFactory.logFailure("Worker Pool: error executing worker thread.", e);
							time = -1L;
						}
					}
					
					// Cleared after every finish or failure, so the next pass looks for a new
					// task.
					this.currentTask = null;
				}
				else {
					synchronized (this.pool.lock) {
						pool = this.pool;
						if (((ObjectArrayList) pool.queue).size > 0) {
							// pick the queued task with the highest priority
							SizeLevel bestPriority = (SizeLevel) ((ObjectArrayList) this.pool.session).get(0);
							int bestIndex = 0;
							for (int taskIndex = 1; taskIndex < ((ObjectArrayList) this.pool.queue).size; taskIndex++) {
								SizeLevel taskPriority = (SizeLevel) ((ObjectArrayList) this.pool.session).get(taskIndex);
								// Only a strictly higher ordinal replaces the best, so ties keep
								// the earliest task. Example: [NORM, MAX, MAX] picks index 1.
								if (bestPriority.ordinal() < taskPriority.ordinal()) {
									bestPriority = taskPriority;
									bestIndex = taskIndex;
								}
							}
							
							// Removing at the same index from both lists keeps them aligned.
							task = (TimeGate) this.pool.queue.removeAt(bestIndex);
							priority = (SizeLevel) ((ObjectArrayList) this.pool.session).removeAt(bestIndex);
						}
						else {
							priority = null;
						}
					}
					pool = this.pool;
					if (task != null) {
						this.currentTask = task;
						if (lastPriority != priority) {
							// Ordinals 0, 1 and 2 map to minimum, normal and maximum Java
							// priority; any other ordinal goes to ThrowHelper, and the thread then
							// returns.
							switch (priority.ordinal()) {
							case 0: {
								super.setPriority(Thread.MIN_PRIORITY);
								break;
							}
							case 1: {
								super.setPriority(Thread.NORM_PRIORITY);
								break;
							}
							case 2: {
								super.setPriority(Thread.MAX_PRIORITY);
								break;
							}
							default: {
								ThrowHelper.throwWithMessage(priority, "Priority not implemented: ");
								return;
							}
							}
							// Leaves the inner loop so the outer loop records the new priority as
							// lastPriority. When the priority is unchanged, the thread priority is
							// left as it is.
							break;
						}
					}
					else {
						// With no task, a true pool.running ends this thread.
						if (pool.running) {
							return;
						}
						try {
							Thread.sleep(5L);
						}
						catch (InterruptedException e) {
							UiFactory.logFailure("Worker Pool: error pausing worker thread.", e);
						}
						
						priority = SizeLevel.MIN;
						// Drops to minimum priority only when no task has been queued during the
						// sleep, then records that in lastPriority through the outer loop.
						if (lastPriority != priority) {
							boolean hasTasks = false;
							synchronized (this.pool.lock) {
								if (((ObjectArrayList) this.pool.queue).size > 0) {
									hasTasks = true;
								}
							}
							if (!hasTasks) {
								this.setPriority(Thread.MIN_PRIORITY);
								break;
							}
						}
					}
				}
			}
		}
	}
}
