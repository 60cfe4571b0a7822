package unnamed;

/**
 * A ComponentSource that adds no members.
 */
public interface Stoppable extends ComponentSource {
}
