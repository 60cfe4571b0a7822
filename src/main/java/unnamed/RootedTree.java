/*
 * A job whose rooted flag is computed once, in the constructor. It reads its own state through
 * Unsafe and walks up the job chain. rooted is true only when that walk reaches a job reporting
 * rooted(). It accepts no throwable.
 */
package unnamed;

import sun.misc.Unsafe;

public final class RootedTree extends StatefulJob {

    public RootedTree() {
        super(true);
        boolean z = false;
        setParent(null);
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        // A volatile read of this job's state field. Only an ErrorHandlerAdapter state links this
        // job to a parent.
        Object stateObj = unsafe.getObjectVolatile(this, STATE_OFFSET);
        JobNode node = null;
        if (stateObj instanceof ErrorHandlerAdapter) {
            node = (ErrorHandlerAdapter) stateObj;
        }
        // With no adapter state, z stays false and the job is not rooted.
        if (node != null) {
            StatefulJob parent = node.getJob();
            z = true;
            // walk up the parent chain until a rooted job is found
            while (!parent.rooted()) {
                Object parentState = unsafe.getObjectVolatile(parent, STATE_OFFSET);
                JobNode parentNode = null;
                if (parentState instanceof ErrorHandlerAdapter) {
                    parentNode = (ErrorHandlerAdapter) parentState;
                }
                // If the chain ends before reaching a rooted job, the flag is false.
                if (parentNode == null) {
                    z = false;
                    break;
                }
                parent = parentNode.getJob();
            }
        }
        this.rooted = z;
    }

    public final boolean rooted;

    @Override
    public boolean rooted() {
        return rooted;
    }

    @Override
    public boolean accepts(Throwable exception) {
        // No throwable is ever accepted, whatever its type.
        return false;
    }
}
