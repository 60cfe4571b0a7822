package unnamed;

/**
 * Static registry of the avatar part changes that have been applied (TaskRunner2 kind 2 applies a
 * change before it sends the appearance update). Kept in the shape of its twin ListenerRegistry
 * (TaggedErrorCallback kind 0 dispatches its loaded textures there): the change is added to a list.
 */
public abstract class PartRegistry {

    /** Starts with room for 8 changes, as ListenerRegistry's handle list does. plainest. */
    public static final ObjectList changes = new ObjectList(8, 0);

    /** Adds the change to the registry. */
    public static synchronized void apply(PartChange change) {
        changes.add(change);
    }
}
