/*
 * Callback that forwards an outcome to a pending callback held on an Inventory, with kind 0 taking
 * the install path and any other value the query path. Each pending callback is read and cleared
 * under the owner's matching lock, then invoked after the lock is released.
 */
package unnamed;

public final class ForwardingCallback2 extends Callback4 {
    public final byte kind;
    public final Inventory owner;

    public ForwardingCallback2(Inventory inventory, byte kind) {
        this.kind = kind;
        this.owner = inventory;
    }

    @Override
    public final void onError(Exception exc) {
        switch (this.kind) {
            case 0: {
                Callback4 callback;
                // Read and clear happen together under updateLock, so no other thread can take the
                // same callback between the two steps; the error call itself runs outside the
                // lock.
                synchronized (this.owner.updateLock) {
                    Inventory inventory = this.owner;
                    callback = inventory.onInstalled;
                    inventory.onInstalled = null;
                }
                callback.onError(exc);
                break;
            }
            default: {
                ErrorCallback query;
                synchronized (this.owner.queueLock) {
                    Inventory inventory = this.owner;
                    query = inventory.pendingQuery;
                    inventory.pendingQuery = null;
                }
                query.logError(exc);
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.kind) {
            case 0: {
                Inventory inventory = this.owner;
                // installing is set before the callback is taken and completed, so the completion
                // callback already sees it as true.
                inventory.installing = true;
                Callback4 callback;
                synchronized (inventory.updateLock) {
                    Inventory current = this.owner;
                    callback = current.onInstalled;
                    current.onInstalled = null;
                }
                callback.onComplete();
                break;
            }
            default:
                // For the query kind, success leaves pendingQuery untouched and only closes the
                // owner's session.
                this.owner.session.close();
                break;
        }
    }
}
