/*
 * Keeps a process-wide summary of which status indicators are active. Callers register a
 * DateNavigator under one of the static indicator texts. The listeners map ties each text to the
 * list of its registrants, and a text stays in the map only while its list is non-empty. Each time
 * a text enters or leaves the map, rebuildSummary sets summaryText to the app title followed by
 * the active texts. Every change to the map or the summary happens under listLock.
 */
package unnamed;

public final class StatusTicker {
    public static StatusTicker instance;
    public static final Object instanceLock = new Object();

    public final ScheduledAction desktopListener = new ScheduledAction(this, (byte) 0);
    public final Object listLock = new Object();
    public final KeyedSortedCollection listeners = new KeyedSortedCollection(16, (byte) 1);
    public TextBuffer2 summaryText = null;

    /**
     * Creates the single instance on first use. The field is read once without the lock, then
     * checked again inside instanceLock, so two first callers that race both end up with the same
     * object.
     */
    public static StatusTicker getInstance() {
        StatusTicker result = instance;
        if (result == null) {
            synchronized (instanceLock) {
                result = instance;
                if (result == null) {
                    result = new StatusTicker();
                    instance = result;
                }
            }
        }
        return result;
    }

    public final void removeListener(DateNavigator listener, TextBuffer2 key) {
        synchronized (listLock) {
            ObjectList entry = (ObjectList) ((ProbingObjectMap) listeners.store).get(key);
            if (entry != null) {
                entry.remove(listener);
                // The key is dropped and the summary rebuilt only once its last listener leaves;
                // an unknown key does nothing.
                if (entry.size <= 0) {
                    listeners.remove(key);
                    rebuildSummary();
                }
            }
        }
    }

    public final void addListener(DateNavigator listener, TextBuffer2 key) {
        boolean hadEntries;
        synchronized (listLock) {
            // This is read under the lock, so the platform step below knows whether this call took
            // the map from empty to non-empty.
            hadEntries = listeners.keys.size > 0;
            ObjectList entry = (ObjectList) ((ProbingObjectMap) listeners.store).get(key);
            // A new key gets a fresh list and changes the set of active texts, so the summary is
            // rebuilt; adding a listener to a key that is already present leaves the summary as it
            // is.
            if (entry == null) {
                entry = new ObjectList(4);
                listeners.put(key, entry);
                rebuildSummary();
            }
            entry.add(listener);
        }
        // This runs outside listLock. Only the call that adds the first key posts desktopListener
        // to the game context, and only on DESKTOP_WINDOWS; with no system info the platform
        // counts as UNKNOWN.
        if (!hadEntries) {
            SystemInfoBase sys = GameContext.current().getSystemInfo();
            PlatformType platform = sys != null ? (PlatformType)sys.value : PlatformType.UNKNOWN;
            if (platform == PlatformType.DESKTOP_WINDOWS) {
                ScheduledAction action = desktopListener;
                GameContext.current().post(action);
            }
        }
    }

    public final void rebuildSummary() {
        synchronized (listLock) {
            // For keys A and B the result is the title and a space, then A and B, each appended
            // with plus in the order listeners.keys holds them; with no keys summaryText is null.
            if (listeners.keys.size > 0) {
                String prefix = GameContext.current().appConfig.title + " ";
                AnnotatedTextBuilder builder = new AnnotatedTextBuilder(prefix.length());
                builder.appendText(prefix);
                summaryText = builder;
                for (int i = 0; i < listeners.keys.size; i++) {
                    summaryText = summaryText.plus((CharSequence)listeners.keys.get(i));
                }
            } else {
                summaryText = null;
            }
        }
    }

    static {
        // Builds the four indicator texts once, at class load. The first wraps a fixed text
        // sequence in brackets. Each of the other three gets its own AnimatedText with the default
        // frames at 200 ms per frame, and a different trailing symbol.
        StyledTextSequence slicer = new StyledTextSequence();
        slicer.reset();
        slicer.setText((CharSequence) TextLayoutUtils.toPair("===   ===   ").first);
        busyIndicator = AnnotatedTextBuilder.wrap("[", slicer, "]");

        AnimatedText animSave = new AnimatedText();
        animSave.setFrameDelay(200L);
        animSave.setFrames(TextLayoutUtils.layout(AnimatedText.toFrameList(AnimatedText.defaultFrames), null), null);
        saveIndicator = AnnotatedTextBuilder.wrap("[", animSave, "\uD83D\uDCBE]");

        AnimatedText animMail = new AnimatedText();
        animMail.setFrameDelay(200L);
        animMail.setFrames(TextLayoutUtils.layout(AnimatedText.toFrameList(AnimatedText.defaultFrames), null), null);
        mailIndicator = AnnotatedTextBuilder.wrap("[", animMail, "\u2709]");

        AnimatedText animPlay = new AnimatedText();
        animPlay.setFrameDelay(200L);
        animPlay.setFrames(TextLayoutUtils.layout(AnimatedText.toFrameList(AnimatedText.defaultFrames), null), null);
        gameIndicator = AnnotatedTextBuilder.wrap("[", animPlay, "\uD83C\uDFAE]");
    }

    public static final TextBuffer2 busyIndicator;
    public static final TextBuffer2 saveIndicator;
    public static final TextBuffer2 mailIndicator;
    public static final TextBuffer2 gameIndicator;
    /** The indicators under the names that their listeners add and remove them by. */
    public static final TextBuffer2 tagSeparator = busyIndicator, saveTag = saveIndicator, mailTag = mailIndicator, gamepadTag = gameIndicator;
}
