package unnamed;

/**
 * Applies the stored user settings once their file has been read: the settings are filled from
 * the loaded store, kept in the holder and handed to the listener. A failed read is not fatal; the
 * settings then take their defaults, as when no file exists.
 */
public final class SettingsLoadTask extends LoadScreen {
    public final GameSettings settings;
    public final FileNode file;
    public final AppLocale[] locales;
    public final ValueHolder3 loaded;
    public final ValueHolder3 holder;
    public final ProgressListener listener;

    public SettingsLoadTask(GameSettings settings, FileNode file, AppLocale[] locales, ValueHolder3 loaded, ValueHolder3 holder, ProgressListener listener) {
        super();
        this.settings = settings;
        this.file = file;
        this.locales = locales;
        this.loaded = loaded;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void finish() {
        apply((ConfigStore) this.loaded.value);
    }

    @Override
    public final void fail(Exception reason) {
        AppHelpers.warn("Error loading user preferences (continuing nevertheless).", reason);
        apply(null);
    }

    private void apply(ConfigStore store) {
        this.settings.load(this.file, this.locales, store);
        this.holder.value = this.settings;
        this.listener.onLoaded(this.settings);
    }
}
