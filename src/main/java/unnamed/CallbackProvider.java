package unnamed;

/**
 * The type of the holders of shared default callbacks (Constants4); it adds no members.
 */
public interface CallbackProvider {
}
