package unnamed;

/**
 * Keeps the platform hooks in force; a later install replaces the earlier hooks.
 */
public abstract class PlatformRegistry {
    public static PlatformHooks installed;

    public static synchronized void install(PlatformHooks hooks) {
        installed = hooks;
        AppHelpers.logInfo("Platform hooks installed.");
    }
}
