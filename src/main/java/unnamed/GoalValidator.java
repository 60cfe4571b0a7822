package unnamed;

/**
 * Checks a goal against a world; throws when the goal is not valid for it (AppHelpers.prepareWorld
 * then unassigns the goal).
 */
public interface GoalValidator {
    void validate(World world);
}
