package unnamed;

/**
 * The owner of a button that is enabled while something is selected (DynamicStateButton kind 1:
 * enabled with at least one selected item). Not the text style SelectionPanel, whose first-commit
 * name the button cast this owner to.
 */
public final class SelectionOwner {
    /** The selected items. */
    public ObjectList selection;
}
