package unnamed;

/**
 * Submits an error report for the developer: the crash screen's SUBMIT button (SwitchTask code 0)
 * hands in the crash's stack trace; the error reporter's Submit (MaintenanceTask 1, then
 * DispatchTask 12) hands in null, which stands for the application's log output. The boot sets it
 * up (AppUtils.setupReporting) with the callback that hears a failure, the app's name, the report
 * address and the build's version. The boot hands in no address (null), so a report goes into the
 * application's log (the "log" file on desktop), whole and under one heading naming the app and
 * version, where the developer reads it.
 */
public final class Reporter {
    public static LoggingErrorHandler callback = Callback4.DEFAULT;
    public static String appName;
    public static String address;
    public static String version;

    public static void setup(LoggingErrorHandler callback, String appName, String address, String version) {
        Reporter.callback = callback;
        Reporter.appName = appName;
        Reporter.address = address;
        Reporter.version = version;
    }

    public static void submit(String report) {
        try {
            String heading = "ERROR REPORT (" + appName + " " + version + ")";
            AppHelpers.logInfo(report != null ? heading + ":\n" + report : heading + ": application log output");
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
