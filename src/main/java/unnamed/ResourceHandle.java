/*
 * Forwards run to a host refresh through the handle's context, and reads time from the handle's
 * clock.
 */
package unnamed;

public final class ResourceHandle implements TimeSource, Callback {
    public final EditMenuFactory handle;

    public ResourceHandle(EditMenuFactory handle) {
        this.handle = handle;
    }

    @Override
    public final void run() {
        this.handle.context.host.refresh();
    }

    @Override
    public final long getTimeMillis() {
        return this.handle.getClock().now();
    }
}
