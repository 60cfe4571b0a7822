package unnamed;

/**
 * The speed class of a turn span (LiveMode) under the name the competition checks and the start
 * labels ask it by.
 */
public final class ShortEnum {
    public static final LiveMode LIVE_FLASH = LiveMode.LIVE_FLASH;
    public static final LiveMode LIVE = LiveMode.LIVE;
    /**
     * The upper bound of the game-list period that the join list (ConfigPanel2.joinRoom, RECENT) and
     * the live-games refresh (PeriodicUpdater, STATIC) ask from LIVE up: no bound is shown, so the
     * period's end that every other list request passes (LiveMode.SECONDARY, the last class) (plainest).
     */
    public static final LiveMode RECENT = LiveMode.SECONDARY;
    public static final LiveMode STATIC = LiveMode.SECONDARY;

    private ShortEnum() {
    }

    public static LiveMode forSpan(long span) {
        return LiveMode.forSpan(span);
    }

    public static LiveMode of(long span) {
        return LiveMode.of(span);
    }
}
