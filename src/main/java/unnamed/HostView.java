package unnamed;

/**
 * The host view of a diplomacy action: its target is the task step whose owner holds the login
 * match panel.
 */
public final class HostView {
    public TaskStep target;
}
