package unnamed;

/**
 * Static registry of ResourceHandle2 instances.
 */
public abstract class ListenerRegistry {

    /**
     * Starts with room for 8 handles; additions are synchronized but reads of the list are not.
     */
    public static final ObjectList listeners = new ObjectList(8, 0);

    /**
     * Adds the given handle to the registry.
     *
     * @param vf the handle to register
     */
    public static synchronized void register(ResourceHandle2 vf) {
        listeners.add(vf);
    }

}
