/*
 * Callback whose kind selects the behaviour. Kinds 0 and 1 act alike: on success they attach a
 * ScaledCallback around the LoadScreen to the owning Listener, report half the progress and pass
 * errors to the screen. Any other kind treats owner as a WorldLoader: success sends its world's
 * request through the lobby sender, and an error resets the loader before reaching the target.
 */
package unnamed;

public final class TaggedCallback extends Callback4 {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public final boolean immediate;

    public TaggedCallback(byte kind, Object owner
        , Object target
        , boolean immediate) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.target = target;

        this.immediate = immediate;
    }

    @Override
    public void onSuccess() {
        Object memberOwner = owner;
        byte memberKind = kind;
        Object localTarget = target;
        boolean localImmediate = immediate;
        switch (memberKind) {
            case 0: {
                Listener receiver = (Listener) memberOwner;
                ScaledCallback callback = new ScaledCallback((LoadScreen) localTarget);
                // immediate is passed through to attach unchanged.
                receiver.attach(callback, localImmediate);
            }
            break;
            case 1: {
                Listener receiver = (Listener) memberOwner;
                ScaledCallback callback = new ScaledCallback((LoadScreen) localTarget);
                receiver.attach(callback, localImmediate);
            }
            break;
            default: {
                {
                    // A fresh lock and a one-slot counter go to TaskCallback7 together with this
                    // callback and code 2.
                    int[] countHolder = new int[1];
                    Object completionLock = new Object();
                    PurchaseRequester request = ((WorldLoader) memberOwner).world;
                    request.parent.lobby.requestSender.sendRequest(
                        new TaskCallback7(this, completionLock, countHolder, (byte) (2), false),
                        request.config.value, request.currentState(), localImmediate);
                }

            }
            break;
        }
    }

    @Override
    public void onProgress(float fraction) {
        byte memberKind = kind;
        Object localTarget = target;
        switch (memberKind) {
            case 0: {
                // Progress is scaled into 0..0.5; example: fraction 0.6 reports 0.3.
                float progress = 0.5f * fraction;
                ((LoadScreen) localTarget).onProgress(progress);
            }
            break;
            case 1: {
                float progress = 0.5f * fraction;
                ((LoadScreen) localTarget).onProgress(progress);
            }
            break;
            // Other kinds report no progress.
            default: {
            }

            break;
        }
    }

    @Override
    public void onError(Exception err) {
        Object memberOwner = owner;
        byte memberKind = kind;
        Object localTarget = target;
        switch (memberKind) {
            case 0: {
                ((LoadScreen) localTarget).onError(err);
            }
            break;
            case 1: {
                ((LoadScreen) localTarget).onError(err);
            }
            break;
            default: {
                {
                    WorldLoader receiver = (WorldLoader) memberOwner;
                    // Loading state is cleared under the loader's lock and its queue emptied,
                    // dropping pending tasks. After that, the error goes to the target
                    // UserInfoLoader.
                    synchronized (receiver.lock) {
                        receiver.loading = false;
                        receiver.activeTask = null;
                        receiver.taskQueue.clear();
                    }
                    ((UserInfoLoader) localTarget).onError(err);
                }

            }
            break;
        }
    }
}
