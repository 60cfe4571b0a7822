package unnamed;

/**
 * The speed class of a turn span (LiveMode) under the name the competition checks and the start
 * labels ask it by.
 */
public final class ShortEnum {
    public static final LiveMode LIVE_FLASH = LiveMode.LIVE_FLASH;
    public static final LiveMode LIVE = LiveMode.LIVE;

    private ShortEnum() {
    }

    public static LiveMode forSpan(long span) {
        return LiveMode.forSpan(span);
    }

    public static LiveMode of(long span) {
        return LiveMode.of(span);
    }
}
