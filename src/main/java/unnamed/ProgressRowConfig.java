package unnamed;

/** The settings of a tracked game list row (ProgressRowTracker.config): holds the game's options. */
public class ProgressRowConfig {
    public ProgressRowOptions options;

    public final ProgressRowOptions getOptions() {
        return this.options;
    }
}
