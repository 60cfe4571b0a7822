package unnamed;

/**
 * Common supertype of the loading callbacks; it adds no members to LoadScreen.
 */
public abstract class BaseTask extends LoadScreen {

}
