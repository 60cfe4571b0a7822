package unnamed;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

/**
 * The app's launcher activity. NotificationHelper and DaemonScheduler find it, and the daemon
 * beside it, by name in this package.
 */
public final class MainActivity extends ExecAndroidLibGDX {

    public MainActivity() {
        super(new MainMarketSettings());
    }
}
