package unnamed;

/**
 * A handler in a platform's primary or secondary handler list (PlatformBase); nothing in this
 * program registers one.
 */
public interface PlatformHandler {
}
