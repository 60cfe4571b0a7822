package unnamed;

/**
 * The payload of the award screen's inner selection (TaskCallbackImpl kind 20): a reference to
 * the stats panel, whose target is the player stats screen that an adjusted award refreshes.
 */
public final class PanelRef {
    /** The player stats screen the selection refers to. */
    public Object target;
}
