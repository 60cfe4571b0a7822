package unnamed;

/**
 * A job that runs its work once when executed; each job writes its own execute. As a button's
 * action it runs on release (setState with pressed false).
 */
public abstract class BaseJob implements Callback5 {
    public abstract void execute();

    /** A job shows no pushed look, so a reset has nothing to undo. */
    public void update() {
    }

    public void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            execute();
        }
    }
}
