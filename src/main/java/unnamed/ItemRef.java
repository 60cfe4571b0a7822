package unnamed;

/**
 * A selected entry of an editor's group list, as the list's selection hands it to the removal
 * callbacks (TaskCallbackImpl kinds 17 and 18): target is the group that holds the entry and item
 * the entry itself, which the callback takes out of the group.
 */
public final class ItemRef {
    public final Object target;
    public final Object item;

    public ItemRef(Object target, Object item) {
        this.target = target;
        this.item = item;
    }
}
