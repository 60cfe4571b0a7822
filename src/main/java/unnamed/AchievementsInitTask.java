package unnamed;

/**
 * Starts the achievement marks when there is no marks file yet: the tracker is built from an
 * empty store, the same path that a failed marks load takes. The kind is not stored.
 */
public final class AchievementsInitTask extends Callback4 {
    public final ProgressListener listener;
    public final ValueHolder3 holder;
    public final Badge[] awards;
    public final FileNode file;

    public AchievementsInitTask(ProgressListener listener, ValueHolder3 holder, Badge[] awards, FileNode file, byte kind) {
        super();
        this.listener = listener;
        this.holder = holder;
        this.awards = awards;
        this.file = file;
    }

    @Override
    public final void onSuccess() {
        AchievementTracker.load2(this.listener, this.holder, null, this.awards, this.file);
    }

    @Override
    public final void onError(Exception error) {
        AppHelpers.logFailure("Error loading achievements (we continue nevertheless).", error);
        AchievementTracker.load2(this.listener, this.holder, null, this.awards, this.file);
    }
}
