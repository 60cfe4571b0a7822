package unnamed;

/**
 * Base type of Configurable; callers use no members of it.
 */
public interface ConfigBase {
}
