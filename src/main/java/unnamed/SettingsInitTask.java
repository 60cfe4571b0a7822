package unnamed;

/**
 * The start-up step that sets up the settings: its callback is told when the step ends, and a
 * failure of the step reaches the callback's onError (TaskCallbackImpl kind 14), as a room
 * load's failure reaches its listener (kind 15).
 */
public final class SettingsInitTask {
    public final LoadScreen callback;

    public SettingsInitTask(LoadScreen callback) {
        this.callback = callback;
    }
}
