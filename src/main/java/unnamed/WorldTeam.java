package unnamed;

/**
 * A team of a world (World.getTeam); the world preparation (AppHelpers.prepareWorld) attaches
 * its state to the world.
 */
public final class WorldTeam {
    public TeamState state;
}
