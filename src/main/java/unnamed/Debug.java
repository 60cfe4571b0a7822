package unnamed;

/**
 * Debug switches that the settings page offers. They are kept for the running application only:
 * each has to be switched on again after every start.
 */
public final class Debug {
    private Debug() {
    }

    /**
     * Whether error reporting is on: while it is, holding the top/left corner of the screen for 8
     * seconds brings up the log file reporter (the settings page's "Error Reporting" option).
     */
    public static boolean errorReporting;
}
