package unnamed;

/**
 * An entry that the launcher registers with TextureRegistry when the platform is built.
 */
public interface TextureEntry {
}
