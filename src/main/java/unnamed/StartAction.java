package unnamed;

/**
 * Posted by TaskCallback5 kind 0: on the render thread it schedules that callback's TimedTask,
 * which hides the label and finishes the flow after its delay.
 */
public final class StartAction extends ThreadedUpdateTask {

    public final TaskCallback5 task;

    public StartAction(TaskCallback5 task) {
        super();
        this.task = task;
    }

    @Override
    public final void doUpdate() {
        GameContext.getInstance().schedule(new TimedTask(this.task), SizeLevel.STD);
    }
}
