/*
 * KeyBase keyed by a store platform, which it also keeps in resource; label and description start
 * null.
 */
package unnamed;

public final class ResourceEntry extends KeyBase {

    public final static TypedCodec2 FACTORY = new TypedCodec2((byte)23);

    public String label;

    public String description;

    public StorePlatform resource;


    public ResourceEntry(StorePlatform resource) {
        super(resource);
        this.resource = resource;
    }

}
