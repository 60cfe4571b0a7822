package unnamed;

/**
 * The state of a world's team, attached to its world by the world preparation
 * (AppHelpers.prepareWorld).
 */
public final class TeamState {
    public World world;

    public final void attach(World world) {
        this.world = world;
    }
}
