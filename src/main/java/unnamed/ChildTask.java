package unnamed;

/**
 * A child job as its parent sees it: the parent's ErrorHandlerAdapter tells it when the parent
 * is cancelled or completes, so that the child is cancelled with it.
 */
public interface ChildTask {

    void onParentCancelled(StatefulJob parent);
}
