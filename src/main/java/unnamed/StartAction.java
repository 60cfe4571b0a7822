package unnamed;

/**
 * Posted by TaskCallback5 kind 0: once run it schedules that callback's TimedTask, which hides the
 * label and finishes the flow after its delay, and then stops.
 */
public final class StartAction implements TimeGate {

    public final TaskCallback5 task;

    public StartAction(TaskCallback5 task) {
        this.task = task;
    }

    @Override
    public final long tryConsume(long time) {
        GameContext.current().schedule(new TimedTask(this.task));
        return -1;
    }
}
