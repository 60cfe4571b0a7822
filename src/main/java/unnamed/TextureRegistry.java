package unnamed;

/**
 * Static registry of the entries that the launcher hands to the platform.
 */
public abstract class TextureRegistry {
    public static final ObjectList entries = new ObjectList(8, 0);

    public static synchronized void register(TextureEntry entry) {
        entries.add(entry);
    }
}
