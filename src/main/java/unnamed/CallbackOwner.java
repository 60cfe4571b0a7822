package unnamed;

/**
 * The owner of a CallbackHandler: on failure the handler hides the progress label of the panel
 * holder kept in holder; on success kind 0 closes the owner itself and the other kinds close that
 * panel holder.
 */
public abstract class CallbackOwner {
    public Object holder;

    /** Closes the owner when its request finished (CallbackHandler kind 0). */
    public abstract void close();
}
