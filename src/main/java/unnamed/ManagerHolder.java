package unnamed;

/**
 * The manager of a screen's text source (ViewBinder kind 14): its latest position, read under its
 * lock, and its version, which the screen's own version is compared with.
 */
public abstract class ManagerHolder {
    public final Object lock = new Object();
    /** The latest position; guarded by lock. */
    public TextPosition position;

    public abstract long version();
}
