package unnamed;

/** Handler for reported actions. */
public interface ActionHandler8 {

    /**
     * Reports an event.
     *
     * @param e          Event.
     * @param statusText Status text.
     * @param animName   Name of the animation.
     */
    void report(ActionRecorder e, String statusText, String animName);

    /**
     * Handles a message.
     *
     * @param message The message.
     */
    void handle(DiscoveryCashierAdapter message);

    /** Resets the handler. */
    void reset();

    /**
     * Attaches a listener.
     *
     * @param handler Listener to be added.
     */
    void attach(ProgressListener2 handler);

    /**
     * Detaches a listener.
     *
     * @param handler Listener to be removed.
     */
    void detach(ProgressListener2 handler);

    /**
     * Is this handler active?
     *
     * @return <code>true</code> if active.
     */
    boolean isActive();
}
