package unnamed;

import java.util.ArrayList;

/**
 * The timed tasks of a loaded game session (GameSession.scheduler): each task waits in the queue,
 * ordered by the world time at which it is due. The session load (CallbackTask kind 2) schedules
 * the session's ticker at the world clock's current time.
 */
public final class Scheduler {
    /** The waiting tasks, earliest first. */
    public final ArrayList<TimeGate> queue = new ArrayList<TimeGate>();

    /** The due time of each task in queue, at the same index. */
    public final ArrayList<Long> times = new ArrayList<Long>();

    /**
     * Queues the task to run at the given time, after the tasks that are due at or before it.
     */
    public final void schedule(TimeGate task, long time) {
        int index = this.times.size();
        while (index > 0 && this.times.get(index - 1) > time) {
            index--;
        }
        this.queue.add(index, task);
        this.times.add(index, time);
    }
}
