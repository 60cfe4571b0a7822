package unnamed;

/**
 * A job that runs its work once when executed; each job writes its own execute.
 */
public abstract class BaseJob {
    public abstract void execute();
}
