package unnamed;

/**
 * What the player has selected in a game (ViewHost.getSelectionState): its active item, whose
 * entry index the settlement screen watches for a change (NationManagePanel).
 */
public final class HostSelectionState {
    /** The active item, or null while none is. */
    public SelectedItem activeItem;

    public final SelectedItem getActiveItem() {
        return this.activeItem;
    }
}
