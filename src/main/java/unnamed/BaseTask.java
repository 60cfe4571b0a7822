package unnamed;

/**
 * Base type with no members, used only as a common supertype.
 */
public abstract class BaseTask {

}
