/*
 * Holds a title, description and settings entry on a platform-bound key; DEFAULT_OPTIONS is a
 * single TypedCodec2 built with kind 21.
 */
package unnamed;

public final class LocalizedItem extends KeyBase {
    
    public static final TypedCodec2 DEFAULT_OPTIONS;
    public String title;
    public String description;
    public NamedEntry settings;
    
    public LocalizedItem(final StorePlatform platform) {
        super(platform);
    }
    
    static {
        DEFAULT_OPTIONS = new TypedCodec2((byte)21);
    }
}
