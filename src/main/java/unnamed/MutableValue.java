package unnamed;

/**
 * Type of VersionedHolder; callers use no members of it.
 */
public interface MutableValue {
}
