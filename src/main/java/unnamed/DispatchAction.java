/*
 * Job that, when executed, resolves its target task through TaskResolver and passes the result to
 * TaskTargetDispatcher.
 */
package unnamed;

public final class DispatchAction extends BaseJob {
    public final byte mode;
    public final Task target;

    public DispatchAction(final Task target, final byte mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        // Mode 0 and every other mode take the same resolve-and-dispatch path.
        switch (mode) {
            case 0: {
                TaskTargetDispatcher.dispatch(TaskResolver.resolve(target));
                break;
            }
            default: {
                TaskTargetDispatcher.dispatch(TaskResolver.resolve(target));
            }
        }
    }
}
