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

    /**
     * An appearance's reference textures have loaded (TaggedErrorCallback kind 0): each is
     * registered as a handle, so that it is released with the other loaded resources on exit
     * (LibGdxPlatform), as StageLoader registers the textures it loads.
     */
    public static synchronized void dispatch(AppearanceEvent event) {
        if (event.primary != null) {
            ResourceHolder2 holder = new ResourceHolder2((byte) 0);
            holder.handle = event.primary;
            register(holder);
        }
        if (event.secondary != null) {
            ResourceHolder2 holder = new ResourceHolder2((byte) 0);
            holder.handle = event.secondary;
            register(holder);
        }
    }

}
