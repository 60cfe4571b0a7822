package unnamed;

/**
 * Ends the desktop process once the application has been disposed, so that no thread left
 * running keeps the JVM alive.
 */
public final class ShutdownThread extends Thread {

    @Override
    public final void run() {
        // Gives the libGDX loop time to finish its own shutdown first.
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            AppHelpers.logInfo("Shutdown: interrupted while waiting.");
        }
        AppHelpers.logInfo("Shutdown: exiting.");
        System.exit(0);
    }
}
