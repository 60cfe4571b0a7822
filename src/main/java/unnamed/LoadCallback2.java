/*
 * Receives the outcome of a shared load and fans it out to waiting callbacks. Under
 * ClientSession.lock it records progress, the loaded flag and the error in ClientSession's static
 * fields, takes the pending callback list and clears it, then calls each taken callback outside
 * the lock. Progress updates are forwarded to the waiting callbacks while the lock is held. Both
 * final outcomes remove the status listener from StatusTicker.
 */
package unnamed;

public final class LoadCallback2 extends Callback4 {
    @Override
    public final void onError(Exception exc) {
        ObjectArrayList callbacks;
        synchronized (ClientSession.lock) {
            ClientSession.loaded = Boolean.FALSE;
            ClientSession.error = exc;
            callbacks = ClientSession.callbacks;
            if (callbacks != null) {
                // Clearing the list under the lock means a repeated onError or onSuccess finds
                // null and notifies nobody a second time.
                ClientSession.callbacks = null;
            } else {
                callbacks = null;
            }
        }
        // Callbacks are called after the lock is released, so a slow callback does not hold up
        // other threads taking ClientSession.lock.
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size; i++) {
                Callback4 callback = (Callback4) callbacks.get(i);
                callback.onError(exc);
            }
        }
        StatusTicker.getInstance().removeListener(ClientSession.statusListener, StatusTicker.tagSeparator);
        ClientSession.instance().getTracker();
    }

    @Override
    public final void onSuccess() {
        boolean found = true;
        ObjectArrayList callbacks = null;
        synchronized (ClientSession.lock) {
            ClientSession.progress = 1.0f;
            ClientSession.loaded = Boolean.TRUE;
            ClientSession.error = null;
            ObjectArrayList pending = ClientSession.callbacks;
            if (pending != null) {
                ClientSession.callbacks = null;
            } else {
                found = false;
            }
            if (found) {
                callbacks = pending;
            }
        }
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size; i++) {
                ((Callback4) callbacks.get(i)).onSuccess();
            }
        }
        StatusTicker.getInstance().removeListener(ClientSession.statusListener, StatusTicker.tagSeparator);
    }

    @Override
    public final void onProgress(float progress) {
        synchronized (ClientSession.lock) {
            ClientSession.progress = progress;
            if (ClientSession.callbacks != null) {
                for (int i = 0; i < ClientSession.callbacks.size; i++) {
                    ((Callback4) ClientSession.callbacks.get(i)).onProgress(progress);
                }
            }
        }
    }
}
