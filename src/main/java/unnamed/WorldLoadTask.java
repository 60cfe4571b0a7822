package unnamed;

/**
 * One submission of the local player's input (or of the quit) to the game server for a world
 * loader (WorldLoader.loadFromSource). The server's reply reaches it as a TaskListener
 * (TaskCallback2): success completes the load screen. A failure is sent again after a pause
 * (PendingAction kind 11 sends this task once more) up to three times, counted under the lock the
 * loader gave it, as the time sync does; the fourth failure goes to the load screen.
 */
public final class WorldLoadTask implements TaskListener {
    public final WorldLoader loader;
    public final LoadScreen callback;
    /** Guards failures. */
    public final Object lock;
    /** failures[0] counts the failed sends of this submission. */
    public final int[] failures;
    /** What is sent: the player's actions, or the quit. */
    public final Progress progress;
    /** Sends the payload LZ77-compressed (command 7) instead of streamed (command 3). */
    public final boolean compressed;

    public WorldLoadTask(WorldLoader loader, LoadScreen callback, Object lock, int[] failures, Progress progress, boolean compressed) {
        this.loader = loader;
        this.callback = callback;
        this.lock = lock;
        this.failures = failures;
        this.progress = progress;
        this.compressed = compressed;
    }

    @Override
    public final void onSuccess() {
        this.callback.onSuccess();
    }

    @Override
    public final void onFailure(Exception error) {
        this.reportError(error);
    }

    public final void reportError(Exception error) {
        final int failed;
        synchronized (this.lock) {
            failed = ++this.failures[0];
        }
        if (failed <= 3) {
            UiFactory.logSevereWithCause("Error sending to the server (we re-try).", error);
            ClientSession.getInstance().schedule(new PendingAction(this, this, (byte) 11), SizeLevel.STD);
        } else {
            this.callback.onError(error);
        }
    }
}
