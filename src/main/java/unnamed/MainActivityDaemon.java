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

    /** The app's polling work: the games that wait for the stored user. */
    @Override
    public Daemon newDaemon() {
        return new GamesDaemon();
    }
}
