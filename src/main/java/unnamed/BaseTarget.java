package unnamed;

/**
 * Base type of NamedTarget; callers use no members of it.
 */
public interface BaseTarget {
}
