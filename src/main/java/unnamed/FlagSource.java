package unnamed;

/**
 * Type of FlagHolder; callers use no members of it.
 */
public interface FlagSource {
}
