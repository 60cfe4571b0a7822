package unnamed;

/**
 * The goal of a world (World.goal): its validator checks it against the world, and the world
 * preparation (AppHelpers.prepareWorld) unassigns a goal that is not valid for its world
 * (assign(null)), as a victory condition is given its game or null (VictoryCondition.setGame).
 */
public final class Goal {
    public GoalValidator validator;
    public World world;

    public final GoalValidator getValidator() {
        return validator;
    }

    public final void assign(World world) {
        this.world = world;
    }
}
