package unnamed;

/**
 * Shared base type for identifiable records; it adds no members.
 */
public abstract class BaseRecord implements Identifiable {
}
