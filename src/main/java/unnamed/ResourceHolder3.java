package unnamed;

/**
 * Base class for {@link Component}s using a resource.
 */
public abstract class ResourceHolder3 extends AlterMessage {

    /**
     * Resource used by the subclass; may be unset.
     */
    public MapTexture resource;
}
