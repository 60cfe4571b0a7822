package unnamed;

import android.view.WindowInsetsController;

/**
 * Helper for accessing features in {@link WindowInsetsController#setSystemBarsAppearance}
 */
public abstract class SystemBarsAppearance {
    /**
     * Sets whether the status bar should use dark content on a light background.
     */
    public static void setLightStatusBars(final WindowInsetsController w, final int flags) {
        // Only the light-status-bar bit is touched; flags should be that constant to set it or 0
        // to clear it.
        w.setSystemBarsAppearance(flags, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Sets whether the navigation bar should use dark content on a light background.
     */
    public static void setLightNavigationBars(final WindowInsetsController w, final int flags) {
        // Only the light-navigation-bar bit is touched; pass that constant to set it or 0 to clear
        // it.
        w.setSystemBarsAppearance(flags, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Removes previously set system bar appearance.
     */
    public static void clearAppearance(final WindowInsetsController w, final int flags) {
        // Here flags is the mask, and a value of 0 clears every bit in it.
        w.setSystemBarsAppearance(0, flags);
    }

}
