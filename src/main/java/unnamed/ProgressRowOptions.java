package unnamed;

/** The options of a tracked game (ProgressRowConfig.getOptions): whether the game is active. */
public class ProgressRowOptions {
    public boolean active;

    public final boolean isActive() {
        return this.active;
    }
}
