/*
 * A callback whose mode selects one of five async-result handlers. Mode 0 loads a bitmap font's
 * page texture, 1 compares the latest release version with the current one, 2 caches a loaded map
 * record, 3 installs a loaded message bundle, and any other mode fills a roster list from an
 * archive. The four object fields hold collaborators that each branch casts back. Owner is the
 * downstream callback in modes 0, 2 and the default, the progress listener in mode 3, and the
 * release directory in mode 1.
 */
package unnamed;

public final class MultiCallback extends ErrorCallback {
    public final byte mode;
    public final Object holder;
    public final Object owner;
    public final Object source;
    public final Object target;

    public MultiCallback(ErrorCallback cb, ReleaseSource file, TagInfo tagInfo, ValueHolder3 valueHolder) {
        super();
        mode = 0;
        owner = cb;
        source = file;
        target = tagInfo;
        holder = valueHolder;
    }

    @Override
    public final void logError(Exception e) {
        byte mode = this.mode;
        switch(mode) {
            // Modes 0, 2 and the default pass the error straight on to the owner callback.
            case 0: {
                ErrorCallback cb = (ErrorCallback)owner;
                cb.logError(e);
                return;
            }
            case 1:
                // A failed release fetch is not reported onward; processing continues with
                // checkVersion(null).
                AppHelpers.logFailure("Error loading latest releases information.", e);
                // continue to process with null...
                checkVersion(null);
                return;
            case 2: {
                ErrorCallback cb2 = (ErrorCallback)owner;
                cb2.logError(e);
                return;
            }
            case 3: {
                FileNode file = (FileNode)target;
                ValueHolder3 valueHolder = (ValueHolder3)this.holder;
                // A missing bundle is not treated as an error: the empty locale is stored in the
                // holder and reported to the listener as loaded. The logged path is the type
                // prefix, then the path, "msg_bundle_", the underscore tag and ".properties".
                AppHelpers.logInfo("Error loading " + file.getType().prefix + file.getPath() + "msg_bundle_" + ((AppLocale)source).toUnderscoreTag() + ".properties (using default).");
                LocaleEntry entry = (LocaleEntry) (valueHolder.value = Localizer.EMPTY_LOCALE);
                ProgressListener listener = (ProgressListener)owner;
                listener.onLoaded(entry);
                return;
            }
            default: {
                ErrorCallback cb3 = (ErrorCallback)owner;
                cb3.logError(e);
                return;
            }
        }
    }

    @Override
    public final void onResult(Object result) {
        byte mode = this.mode;
        Object holder = this.holder;
        Object target = this.target;
        Object owner = this.owner;
        Object source = this.source;
        switch(mode) {
        case 0: {
            BitmapFont font = (BitmapFont)result;
            TagInfo tagInfo = (TagInfo)target;
            ErrorCallback callback = (ErrorCallback)owner;
            ReleaseSource file = (ReleaseSource)source;
            try {
                callback.onProgress(0.5F);
                // The page image sits beside the font file with the extension replaced:
                // "arial.fnt" becomes "arial.png".
                ReleaseSource path = file.copy().withPath(file.getName().substring(0, TextUtils2.indexOfCharOrEnd(file.getName(), '.', 0)) + ".png");
                FontRenderMode renderMode = font.renderMode;
                boolean pixelSmooth;
                FilterMode filter;
                // The render mode picks the filter and smoothing. Modes 1–3 also drop tagInfo, so
                // the texture loads without it. Mode 4 alone uses PIXELY, and any other mode
                // throws.
                switch(renderMode.ordinal()) {
                    case 0:
                        pixelSmooth = true;
                        filter = FilterMode.SMOOTH;
                        break;
                    case 1:
                        pixelSmooth = false;
                        filter = FilterMode.SMOOTH;
                        tagInfo = null;
                        break;
                    case 2:
                        tagInfo = null;
                        pixelSmooth = false;
                        filter = FilterMode.SMOOTH;
                        break;
                    case 3:
                        tagInfo = null;
                        pixelSmooth = false;
                        filter = FilterMode.SMOOTH;
                        break;
                    case 4:
                        filter = FilterMode.PIXELY;
                        pixelSmooth = true;
                        break;
                    default:
                        throw new BitmapRuntimeException("Image type not implemented: " + renderMode);
                }

                PlatformBase platform = GameContext.getPlatform();
                SystemInfoBase systemInfo = platform.getSystemInfo();
                // Without system info the platform type stays UNKNOWN.
                PlatformType platformType = PlatformType.UNKNOWN;
                if(systemInfo != null) {
                    platformType = (PlatformType) systemInfo.value;
                }

                // Only in a browser, and only for a page named exactly "txt.png", is the image
                // loaded as data through FontBitmapLoadCallback. Everything else goes to the
                // platform texture loader, whose result reaches TaskCallback mode 9 through the
                // task.
                if(platformType.kind == PlatformType2.BROWSER && "txt.png".equals(path.getName())) {
                    FontBitmapLoadCallback loader = new FontBitmapLoadCallback(this, font, filter, tagInfo, pixelSmooth);
                    DataLoader.loadAsync(loader, path);
                } else {
                    TaskCallback textureCallback = new TaskCallback((byte)9, this, font, false);
                    ValueHolder3 textureHolder = new ValueHolder3();
                    CallbackTask2 loadTask = new CallbackTask2((byte)6, textureCallback, textureHolder, false);
                    GameContext.getPlatform().loadTextureAsync(loadTask, path, filter, tagInfo, pixelSmooth);
                }
            } catch (Exception ex) {
                // Failures inside the try are reported to the owner callback rather than rethrown.
                callback.logError(ex);
            }
            return;
        }
        case 1:
            checkVersion((String) result);
            return;
        case 2: {
            ItemRecord item = (ItemRecord)result;
            MapTexture key = (MapTexture)source;
            PlayRoomController controller = (PlayRoomController)holder;
            // The record is cached only if the controller still shows the map it was requested
            // for; the owner receives it either way.
            if(key.equals(controller.getMapKey())) {
                controller.cache.store((PlayKey) target, item);
            }

            ErrorCallback callback = (ErrorCallback) owner;
            callback.onResult(item);
            return;
        }
        case 3: {
            MessageBundle bundle = (MessageBundle) result;
            AppLocale locale = (AppLocale) source;
            ValueHolder3 valueHolder = (ValueHolder3) holder;
            // For Serbian Cyrillic the bundle is wrapped in a TextTransformer before combining.
            // The combined table is both stored in the holder and passed to the listener.
            LocalizedTable t = (LocalizedTable) (valueHolder.value = Localizer.combine(locale.equals(AppLocale.SERBIAN_CYRILLIC) ? new TextTransformer(bundle) : bundle));
            ProgressListener p = (ProgressListener) owner;
            p.onLoaded(t);
            return;
        }
        default: {
            IdentifiedObjectList archive = (IdentifiedObjectList) result;
            IdentifiedObjectList resultList = (IdentifiedObjectList) target;
            ExpiringCache cache = ((Listener) holder).cache;
            // Each requested map without a valid cache entry takes the first archive roster whose
            // second team equals it, or null if none matches. That value goes into the same index
            // of the result list and is cached, null included. Maps with valid entries leave their
            // slot unchanged.
            for (long i = 0; i < ((LoBuffer)source).items.size; i++) {
                MapTexture mapInfo = (MapTexture) ((LoBuffer)source).get(i);
                if (!cache.containsValid(mapInfo)) {
                    // search for in archive:
                    TeamRoster mi = null;
                    // search for this map info
                    for (int j = 0; j < archive.items.size; j++) {
                        TeamRoster mi2 = (TeamRoster) archive.get(j);
                        if (mi2 != null && mi2.getSecondTeam().equals(mapInfo)) {
                            mi = mi2;
                            break;
                        }
                    }
                    // update map cached values and archive
                    resultList.items.set((int)i, mi);
                    cache.put(mapInfo, mi);
                }
            }
            ((ErrorCallback)owner).onResult(resultList);
            return;
        }
        }

    }

    @Override
    public final void onProgress(float progress) {
        // Only mode 3 forwards progress, to its listener; every other mode drops it.
        switch(this.mode) {
        case 3:
            ((ProgressListener)this.owner).onProgress(progress);
            return;
        default:
            return;
        }
    }

    /**
     * Handles the latest-version text for mode 1. A null version, a version that is not newer, and
     * a parse failure all answer the listener with null. A newer version instead loads the release
     * history through a CallbackTask2 holding this callback and the version.
     */
    public final void checkVersion(String text) {
        FileNode directory = (FileNode)this.owner;
        ProgressListener listener = (ProgressListener)this.target;
        ValueHolder3 valueHolder = (ValueHolder3)this.holder;
        AlarmKey current = (AlarmKey)this.source;
        try {
            VersionNumber latest = AlarmKey.parse(text);
            if(latest == null) {
                // The release directory is prepared only on the null-version path and the
                // newer-version path.
                AppHelpers.ensureReleaseDirectory(directory, current);
                AppHelpers.logNotice("Release information: version was \'null\'.");
                valueHolder.value = null;
                listener.onLoaded(null);
                return;
            }

            // Strictly newer only: a latest version of 1.2.0 against a current 1.1.9 loads the
            // history, while equal versions take the else branch.
            boolean newer = latest.compareTo(current) > 0;
            if(newer) {
                AppHelpers.ensureReleaseDirectory(directory, current);
                AppHelpers.logNotice("Release information: try to load latest release information.");
                CallbackTask2 task = new CallbackTask2(this, latest, (byte)4);
                ReleaseHistory.loadReleaseHistory(task, true);
            } else {
                AppHelpers.logNotice("Release information: version appears same as before (or newer).");
                valueHolder.value = null;
                listener.onLoaded(null);
            }
        } catch (Exception ex) {
            AppHelpers.logFailure("Error parsing latest releases information.", ex);
            valueHolder.value = null;
            listener.onLoaded(null);
        }

    }
   
    /**
     * Constructor for modes whose source is comparable, such as the locale of mode 3 or the
     * current version of mode 1.
     */
    public MultiCallback(Object owner, Comparable source, ValueHolder3 holder, Object target, byte mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.source = source;
      this.holder = holder;
      this.target = target;
   }

    /**
     * Constructor taking a MultiCallbackHolder as holder and the downstream callback as owner.
     */
    public MultiCallback(MultiCallbackHolder holder, Object source, Object target, ErrorCallback owner, byte mode) {
      super();
      this.mode = mode;
      this.holder = holder;
      this.source = source;
      this.target = target;
      this.owner = owner;
   }
}
