package unnamed;

/**
 * Holds the current avatar appearance; null while none is set, and part changes are then
 * refused with "No valid appearance." (TaskRunner2 kind 2).
 */
public final class AppearanceStore {
    public static Appearance current;

    private AppearanceStore() {
    }
}
