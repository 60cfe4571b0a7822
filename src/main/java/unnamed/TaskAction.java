package unnamed;

/**
 * A menu action that hands a game-start task (tutorial, map setup, ...) to the current state,
 * as MenuNode.notifyAction and StateBase.onAction pass it on.
 */
public class TaskAction {
    public final GameUtil task;

    public TaskAction(GameUtil task) {
        this.task = task;
    }
}
