/*
 * Runs timed workers cooperatively: each pass calls the workers whose interval has elapsed and
 * retires those that return -1. The lock guards the lists and flags, but tasks execute outside it.
 * Retired workers are reset and kept in idleWorkers, up to 128 of them. The running flag keeps a
 * second pass from starting while one is under way.
 */
package unnamed;

public final class RenderPool {

    public final Object lock = new Object();

    public final ObjectArrayList workers;

    public final ObjectList idleWorkers;

    public boolean running = false;

    public volatile boolean enabled;

    public RenderPool() {
        synchronized (lock) {
            enabled = true;
            workers = new ObjectList(64, 0);
            idleWorkers = new ObjectList(128, 0);
        }
    }

    public final void disable() {
        synchronized (lock) {
            enabled = false;
        }
    }

    /**
     * plainest: stops the pool as the platform's scheduler (LibGdxPlatform.dispose): no new
     * worker is accepted and the waiting ones are dropped, so none runs again.
     */
    public final void stop() {
        synchronized (lock) {
            enabled = false;
            workers.clear();
        }
    }

    public final void run() {
        Worker next;
        long currentTimestamp;
        int counter;
        int i;

        synchronized (lock) {
            // The flag is tested and set under the lock, so only one pass runs at a time; any
            // other caller logs and returns.
            if (running) {
                AppHelpers.logInfo("Render Pool: already running (we exit early).");
                return;
            } else {
                running = true;
            }
        }

        try {
            currentTimestamp = GameContext.current().nowMillis();

            synchronized (lock) {
                // The count is read once, so workers added during the pass wait for the next one.
                counter = workers.size;
            }

            i = 0;

            while (i < counter) {
                synchronized (lock) {
                    try {
                        next = (Worker) workers.get(i);
                    } catch (Exception e) {
                        AppHelpers.logFailure(
                                "Render Pool: error reading next worker (we exit early).",
                                e);
                        break;
                    }
                }

                long timestamp = next.startTime;
                // Long.MIN_VALUE marks a worker not yet started; its first pass stamps the start,
                // so elapsed is 0 and it runs only if its interval is 0 or less.
                if (timestamp == Long.MIN_VALUE) {
                    timestamp = currentTimestamp;
                    next.startTime = timestamp;
                }

                long elapsed = currentTimestamp - timestamp;
                // Example: with start 1000 and interval 300, a pass at 1500 runs the task with
                // 500; if it returns 800, that threshold is still measured from 1000, so a pass at
                // 1700 skips it and one at 1800 runs it.
                if (elapsed >= next.interval) {
                    long result;
                    if (next.task != null) {
                        result = next.task.execute(elapsed);
                    } else {
                        result = -1;
                        AppHelpers.logWarning("Render Pool: worker was 'null' (coding error?).");
                    }

                    if (result == -1) {
                        final Object lock = this.lock;
                        synchronized (lock) {
                            // Resets the worker to the unstarted state before it goes to the idle
                            // list.
                            next.task = null;
                            next.startTime = Long.MIN_VALUE;
                            next.interval = 0;

                            try {
                                workers.removeAt(i);
                                if (idleWorkers.size < 128) {
                                    idleWorkers.add(next);
                                }
                            } catch (Exception e) {
                                AppHelpers.logFailure(
                                        "Render Pool: error removing current worker (we exit early).",
                                        e);
                                break;
                            }

                            counter--;
                        }
                        // i is not advanced: after removal the same index holds the next worker,
                        // and counter has shrunk by one.
                        continue;
                    } else {
                        next.interval = result;
                    }
                }

                i++;
            }

            synchronized (lock) {
                running = false;
            }
        } finally {
            synchronized (lock) {
                running = false;
            }
        }
    }
}
