package unnamed;

/**
 * The runnable a player's controller button runs (SetupScreen: the settings panel's
 * GameEventHandler, kind 2), so the player's events reach that screen's panel.
 * Which call kind 2 makes on the handler is not shown by any code yet; like the other
 * kind-switched classes, a kind without a case fails loudly.
 */
public final class EventBridge implements Runnable {
    public final GameEventHandler handler;
    public final byte kind;

    public EventBridge(GameEventHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        default:
            ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
        }
    }
}
