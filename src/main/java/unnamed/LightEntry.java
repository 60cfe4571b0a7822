package unnamed;

/**
 * An entry that the launcher lists for LightRegistry when the platform is built.
 */
public interface LightEntry {
}
