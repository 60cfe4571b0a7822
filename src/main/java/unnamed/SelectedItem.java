package unnamed;

/** The active item of a game's selection (HostSelectionState): the entry it stands for. */
public final class SelectedItem {
    public SelectedEntry entry;
}
