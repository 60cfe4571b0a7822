package unnamed;

/**
 * Hooks that the Android platform installs through PlatformRegistry before libGDX creates the
 * application; callers use no members of their own.
 */
public final class PlatformHooks {
}
