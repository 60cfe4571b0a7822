package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

import java.io.File;

/**
 * Platform of the background daemon: it runs from a broadcast or job, in the daemon's own process, with a Context
 * but without the activity, its window or the libGDX loop, so it serves storage, notifications and the network,
 * whose tasks it runs at once on the daemon's thread.
 */
public final class AndroidPlatform extends PlatformBase implements ReviewService {
    public final Context context;
    public final MarketSettings settings;

    public AndroidPlatform(Context context, MarketSettings settings) {
        this.context = context;
        this.settings = settings;
        this.platform = this;
        // the daemon's platform (made with the market settings) knows the app as the activity does, without its cashier
        if (settings != null) {
            ExecAndroidLibGDX.describe(this, context, settings, ExecAndroidLibGDX.appConfig(context, settings, null));
            if (Gdx.files == null) Gdx.files = new DefaultAndroidFiles(context.getAssets(), (ContextWrapper) context, true);
        }
        this.systemInfo = new DeviceInfo(AppLocale.of(Language.fromCode(java.util.Locale.getDefault().getLanguage()), Country.fromCode(java.util.Locale.getDefault().getCountry())), null, PlatformType.ANDROID, System.getProperty("os.name"), System.getProperty("os.version"),
                System.getProperty("os.arch"), AppUtils.runtimeName(), AppUtils.runtimeVersion(), android.os.Build.MANUFACTURER, android.os.Build.MODEL,
                Runtime.getRuntime().maxMemory());
    }

    public final DeviceInfo systemInfo;

    @Override
    public final DeviceInfo getPlatformInfo() {
        return systemInfo;
    }

    /**
     * The app's folder below the external files directory, ending with "/", or null when the
     * storage cannot be read.
     */
    private String homePath() {
        File dir = this.context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        String path = dir.getAbsolutePath();
        return path.endsWith("/") ? path : path.concat("/");
    }

    /**
     * The store roots are writable while the external files directory can be read; local and
     * asset files are not.
     */
    @Override
    public final boolean supportsType(StorageRoot root) {
        switch (root) {
            case STORE_HOME:
            case STORE_CONF:
            case STORE_BASE:
            case STORE_TEMP:
                return homePath() != null;
            default:
                return false;
        }
    }

    @Override
    public final ResolvedFile resolveFile(StorageRoot root, String path) {
        return new ResolvedFile(root, path, homePath(), false);
    }

    @Override
    public final long getFreeSpace(StorageRoot root) {
        return supportsType(root) ? this.context.getExternalFilesDir(null).getUsableSpace() : 0L;
    }

    @Override
    public final long getTotalSpace(StorageRoot root) {
        return supportsType(root) ? this.context.getExternalFilesDir(null).getTotalSpace() : 0L;
    }

    /**
     * The daemon has no display, so there is no configuration to follow.
     */
    @Override
    public final void onConfigChange(int w, int h, String renderer, String vendor) {
        throw new BitmapRuntimeException("Not implemented.");
    }

    @Override
    public final SystemInfoBase createInput() {
        throw new BitmapRuntimeException("Not implemented.");
    }

    @Override
    public final void showNotification(int id, int iconId, String text, String title) {
        NotificationHelper.show(this.context, this, title, text, id, iconId);
    }

    /**
     * The daemon platform has no worker pool; leaving the special mode detaches the shared
     * services, as the app platform does.
     */
    @Override
    public final void setSpecialMode(boolean special) {
        if (special) {
            Singletons.instance.set(null);
        }
    }

    /** The daemon's work runs on its one thread. */
    @Override
    public final boolean isMainThread() {
        return true;
    }

    /** Its tasks run at once, on the daemon's thread, each until it is done. */
    @Override
    public final void loadData(TimeGate task, SizeLevel level) {
        saveData(task);
    }

    @Override
    public final void saveData(TimeGate task) {
        long start = android.os.SystemClock.uptimeMillis();
        for (long due; (due = task.tryConsume(android.os.SystemClock.uptimeMillis() - start)) != -1L; ) {
            android.os.SystemClock.sleep(due - (android.os.SystemClock.uptimeMillis() - start));
        }
    }

    @Override
    public final void dispose() {
        DefaultInstance.INSTANCE.info("Daemon platform: disposed.");
    }
}
