package unnamed;

/**
 * Base of a job that runs its work in execute().
 */
public abstract class BaseJob {
	public abstract void execute();
}
