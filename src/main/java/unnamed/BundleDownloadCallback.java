/*
 * Parses the bytes of a downloaded bundle and submits them to be stored. The bytes are parsed
 * through the profile's network service into a pack, and a task is submitted to the bundle cache
 * to write that pack under a "bundle.config" path. Any failure, whether in parsing or in the
 * download itself, gets the same handling. A status text for downloadPath is added to
 * errorCallback, and then AppHelpers.handleBatchUpdate runs with the profile, progress label,
 * cache and both callback lists.
 */
package unnamed;

/**
 * Handles the downloaded bundle bytes.
 */
public final class BundleDownloadCallback extends UserInfoLoader {
    /**
     * The binding that AppHelpers.formatStatus names in every failure text this callback adds.
     */
    public final ListenerBinding downloadPath;

    public BundleDownloadCallback(
              FileNode storage,
              NetworkComponentsProvider profile,
              ModeDispatcher2 bundleReposository,
              ObjectList errorCallback,
              ListenerBinding downloadPath,
              TextLabel progress,
              ObjectList successCallback) {
        this.progress = progress;
        this.successCallback = successCallback;

        this.storage = storage;
        this.profile = profile;
        this.bundleCache = bundleReposository;
        this.errorCallback = errorCallback;
        this.downloadPath = downloadPath;
    }

    @Override
    public final void onResult2(Object bytes) {
        byte[] byt = (byte[]) bytes;
        ModeDispatcher2 cache = bundleCache;
        var cloudSetup = profile;
        try {
            FileNode extractPath;
            ScenarioMap pack;
            // Looks first for "bundle.config" beside the given storage. When that file does not
            // exist, the same file name is placed under the session's "pack-build" area of the
            // resolved "mod/" path.
            extractPath = storage.copy().withPath("bundle.config");
            if (!extractPath.exists()) {
                PrefixedPath modPath = ((GameSettings) ClientState.session.screenFactory).storagePaths
                        .resolve(GameContext.getInstance().resolvePath("mod/", true), "pack-build");
                // Keeps the root and prefix of the resolved path, so only its delegate gets the
                // file name.
                extractPath = new PrefixedPath(
                        modPath.root, modPath.prefix, modPath.delegate.withPath("bundle.config"));
            }
            // The cast requires networkService to hold a PlayMappingStore. A parse failure goes to
            // the catch below, so no task is submitted.
            pack = ((PlayMappingStore) cloudSetup.networkService).parse(byt);
            var consumer = new GameListLoader(this, pack, (byte) 19);
            // The cache gets the target path, the parsed pack and a GameListLoader (kind 19) that
            // holds this callback.
            cache.submitTask(consumer, extractPath, pack);
        } catch (Exception e) {
            // A failure here is handled exactly as onError handles a failed download.
            String text = AppHelpers.formatStatus(downloadPath, e);
            (errorCallback).add(text);
            AppHelpers.handleBatchUpdate(cloudSetup, progress,
                    cache, successCallback, errorCallback);
        }
    }

    @Override
    public final void onError(Exception e) {
        // A failed download adds one formatted text to errorCallback, then runs the same batch
        // update as a parse failure.
        var text = AppHelpers.formatStatus(downloadPath, e);
        (errorCallback).add(text);
        AppHelpers.handleBatchUpdate(profile, progress,
                bundleCache, successCallback, errorCallback);
    }


    public final FileNode storage;
    public final NetworkComponentsProvider profile;
    public final ObjectList successCallback;
    public final ModeDispatcher2 bundleCache;
    public final TextLabel progress;
    public final ObjectList errorCallback;
}
