package unnamed;

/**
 * The state of a moderator screen: the dialog open on it, or null (ActionRunnable2 kind 4 closes
 * it before the screen is refreshed).
 */
public final class ModeratorState {
    public Object activeDialog;
}
