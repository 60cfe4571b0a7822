package unnamed;

/**
 * The hook a platform may carry (PlatformBase.hook); nothing in this program sets one.
 */
public interface PlatformHook {
}
