package unnamed;

/**
 * An action that runs its body when it fires: from a button's release, or queued until a
 * connection is ready. What it was made with stays in context and kind, as in BaseAction.
 */
public class QueuedAction extends BaseAction {

    public QueuedAction() {
        super();
    }

    public QueuedAction(final Object context, final byte kind) {
        super(context, kind);
    }
}
