package unnamed;

/**
 * Represent a sound resource with a reservation count.
 * Call {@link #retain} for reserve and {@link #release} for release.
 */
public final class SoundResource implements ActionCallback3, Lifecycle2, Refreshable3 {
    /**
     * Starts unreserved and unprepared, with no stored file.
     */
    public SoundResource(byte[] data) {
        this.refCount = 0;
        this.data = data;
        this.player = null;
        this.prepared = false;
        this.waiters = new ObjectList(2, 0);
    }

    @Override
    public void refresh() {
        throw null;
    }

    /**
     * Loads the music with the platform's default listener.
     */
    @Override
    public void onCancel(ErrorCallback callback) {
        // Uses the platform's default listener.
        onUpdate(callback, GameContext.getInstance().listener);
    }

    /**
     * Load current sound resource. Async. If the reserved sound file is not
     * ready (saved), the load action is deferred until the file is ready.
     * If not reserved, a warning is logged and "rx.onResult(Looper2.DEFAULT)"
     * is called. If the data is null, "rx.onResult(Looper2.DEFAULT)" is called.
     * @param rx Once the sound file is ready, it will call this callback.
     */
    public void loadSound(ErrorCallback rx) {
        TextValue2 rv = GameContext.getInstance().listener;
        synchronized (this.lock) {
            // An unreserved resource answers immediately with the default result and never loads.
            if (this.refCount == 0) {
                UiFactory.logWarning("Tune.newSound not retained (=0).");
                rx.onResult(Looper2.DEFAULT);
            } else if (this.player == null) {
                if (this.prepared) {
                    if (this.data != null) {
                        ByteSource track = new ByteSource(this.data);
                        ValueHolder3 holder = new ValueHolder3();
                        PlatformBase platform = GameContext.getInstance();
                        RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, rx, holder, false), (byte) 0);
                        platform.loadModel(task, track, rv);
                    } else {
                        rx.onResult(Looper2.DEFAULT);
                    }
                } else {
                    // The file is not ready yet; the request waits in waiters until it is, or
                    // until release fails it.
                    this.waiters.add(new DeferredLoad(this, rx, rv, (byte) 0));
                }
            } else {
                ValueHolder3 holder = new ValueHolder3();
                PlatformBase platform = GameContext.getInstance();
                CallbackTask2 hook = new CallbackTask2((byte) 6, rx, holder, false);
                RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, hook, (byte) 0);
                // Loads from the stored file when one exists.
                platform.loadModel(task, this.player, rv);
            }
        }
    }

    /**
     * Load current music resource. Async.
     * <p>
     * If the reserved music file is not ready (saved), the load action is
     * deferred until the file is ready. If not reserved, a warning is logged
     * and "hook.onResult(LoopPlayer.IDLE)" is called. If the data is null, "hook.onResult(LoopPlayer.IDLE)" is called.
     * @param hook Once the sound file is ready, it will call this callback.
     */
    @Override
    public void onUpdate(ErrorCallback hook, TextValue2 value) {
        // Same state machine as loadSound, but with LoopPlayer.IDLE, loadShader and request tag 1.
        synchronized (this.lock) {
            if (this.refCount == 0) {
                UiFactory.logWarning("Tune.newMusic not retained (=0).");
                hook.onResult(LoopPlayer.IDLE);
            } else if (this.player == null) {
                if (this.prepared) {
                    if (this.data != null) {
                        ByteSource track = new ByteSource(this.data);
                        ValueHolder3 holder = new ValueHolder3();
                        PlatformBase platform = GameContext.getInstance();
                        RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, new CallbackTask2((byte) 6, hook, holder, false), (byte) 1);
                        platform.loadShader(task, track, value);
                    } else {
                        hook.onResult(LoopPlayer.IDLE);
                    }
                } else {
                    this.waiters.add(new DeferredLoad(this, hook, value, (byte) 1));
                }
            } else {
                ValueHolder3 holder = new ValueHolder3();
                PlatformBase platform = GameContext.getInstance();
                CallbackTask2 callbackTask = new CallbackTask2((byte) 6, hook, holder, false);
                RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, callbackTask, (byte) 1);
                platform.loadShader(task, this.player, value);
            }
        }
    }

    /**
     * Adds a reservation. The first one saves the data to a temporary file when
     * the platform supports it; otherwise the data is marked as ready to load directly.
     */
    /** The name under which the sound player reserves its intro and loop. */
    public void acquire() {
        retain();
    }

    /** The name under which a video clip reserves its sound when it is readied for playing, as it does its video with drawWith. */
    public void reloadTags() {
        retain();
    }

    @Override
    public void retain() {
        synchronized (this.lock) {
            int count = this.refCount;
            // Only the first reservation does any preparation work.
            if (count == 0) {
                this.refCount = 1;
                if (this.data != null) {
                    if (GameContext.getInstance().supportsType(StorageRoot.STORE_TEMP)) {
                        // The temp file name comes from the matched format's description, or
                        // "unknown" if none matches.
                        SignaturePattern pattern = FORMATS.findMatch(this.data);
                        String name = pattern == null ? "unknown" : pattern.getDescription();
                        FileNode playerFile = GameContext.getInstance().getTempFile(name);
                        AppUtils.queueSaveFile(new SwitchableTask((byte) 15, this, playerFile, false), this.data, playerFile);
                    } else {
                        this.prepared = true;
                    }
                } else {
                    this.prepared = true;
                }
            } else {
                this.refCount = count + 1;
            }
        }
    }

    /**
     * Release one reservation. When the count reaches 0, the stored file is
     * dropped and pending loads fail with "Already released.".
     */
    @Override
    public void release() {
        synchronized (this.lock) {
            // The stored file is dropped on the last release. A release on an already unreserved
            // resource drives the count negative.
            if (--this.refCount == 0) {
                FileNode player = this.player;
                if (player != null) {
                    DispatchTask task = new DispatchTask(player, (byte) 22);
                    SizeLevel tag = SizeLevel.MIN;
                    GameContext.getInstance().loadData(task, tag);
                    this.player = null;
                }

                this.prepared = false;
                int i = 0;
                while (i < this.waiters.size) {
                    ((ErrorCallback) this.waiters.get(i)).logError(new RatingException("Already released.", null));
                    ++i;
                }
                this.waiters.clear();
            }
        }
    }

    public long getDurationMillis() {
        long duration = 0L;
        if (SoundFormat.PATTERN.matches(this.data)) {
            // Assumes a 44-byte header with the byte rate at offset 28. For example, 176444 bytes
            // at 176400 bytes per second gives 1000 ms.
            if (this.data != null && this.data.length >= 44) {
                long byteRate = GameContext.readInt32(this.data, 28);
                return ((long) this.data.length - 44L) * 1000L / byteRate;
            }
            return 0L;
        }
        if (MusicSignatures.isMusicFile(this.data)) {
            if (this.data == null) {
                return 0L;
            }
            // Estimates 0.15 ms per byte, so 2,000,000 bytes gives 300000 ms. Anything at or below
            // 500 is reported as 500.
            duration = this.data.length * 300000L / 2000000L;
            if (500L >= duration) {
                return 500L;
            }
            return duration;
        }
        if (MediaFormats.oggMusicFormat.matches(this.data)) {
            byte[] bytes = this.data;
            if (bytes == null) {
                return 0L;
            }
            int sampleRate = -1;
            int granulePosition = -1;
            // last "OggS" page header holds the final granule position
            for (int i = bytes.length - 15; i >= 0 && granulePosition < 0; i--) {
                if (bytes[i] == 79 && bytes[i + 1] == 103 && bytes[i + 2] == 103 && bytes[i + 3] == 83) {
                    granulePosition = GameContext.readInt32(bytes, i + 6);
                }
            }
            // "vorbis" identification header holds the sample rate
            for (int i = 0; i < bytes.length - 14 && sampleRate < 0; i++) {
                if (bytes[i] == 118 && bytes[i + 1] == 111 && bytes[i + 2] == 114 && bytes[i + 3] == 98 && bytes[i + 4] == 105
                        && bytes[i + 5] == 115) {
                    sampleRate = GameContext.readInt32(bytes, i + 11);
                }
            }
            // A missing rate leaves it at -1; a rate of 0 throws ArithmeticException.
            duration = granulePosition * 1000L / sampleRate;
            if (500L >= duration) {
                return 500L;
            }
        }
        return duration;
    }

    @Override
    public String toString() {
        return "Tune \"" + this.player + "\"";
    }

    public final Object lock = new Object();
    public FileNode player;
    public int refCount;
    public final ObjectArrayList waiters;
    public boolean prepared;
    public byte[] data;
    public static final PatternList FORMATS;

    public static final ValueSerializer EMPTY = new ValueSerializer(
            (byte) 24);
    public static final ValueSerializer SERIALIZER = EMPTY;

    static {
        // Matched after the known sound and music signatures, since FORMATS is checked in list
        // order.
        SignaturePattern tunePattern = SignaturePattern.fromAscii(0, "sound", "tune", "tune");
        FORMATS = PatternList.of(new SignaturePattern[]{SoundFormat.PATTERN, MusicSignatures.musicSignature, MusicSignatures.musicFormatSignature, MusicSignatures.musicAltSignature, MusicSignatures.musicLegacySignature, tunePattern});
    }

    /** The name under which the sound export names its files by format. */
    public static final PatternList DETECTOR = FORMATS;

    /**
     * A loaded player kept for reuse, which the map loader's retain step (RetainTask 11, 12) clears
     * when caching is on. Nothing in this class keeps one yet, so it stays null.
     */
    public Object cached;
}
