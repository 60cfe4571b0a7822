package unnamed;

/**
 * The base of the gesture tracker's context holder (ContextHolder). No code calls a member of it
 * through this type.
 */
public abstract class BaseSubclass {
}
