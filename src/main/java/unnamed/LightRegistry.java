package unnamed;

/**
 * Static registry of light entries; a null entry is kept as given.
 */
public abstract class LightRegistry {
    public static final ObjectList entries = new ObjectList(8, 0);

    public static synchronized void register(LightEntry entry) {
        entries.add(entry);
    }
}
