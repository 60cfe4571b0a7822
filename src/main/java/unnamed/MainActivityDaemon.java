package unnamed;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

/**
 * The app's background receiver (alarm and BOOT_COMPLETED), found by DaemonScheduler by its name
 * beside MainActivity.
 */
public final class MainActivityDaemon extends ExecAndroidLibGDXDaemonViaAlarm {

    public MainActivityDaemon() {
        super(new MainMarketSettings());
    }

    /**
     * The app brings no polling work of its own: null tells DaemonScheduler and DaemonTask that
     * there is no daemon to schedule or run.
     */
    @Override
    public Daemon newDaemon() {
        return null;
    }
}
