package unnamed;

/**
 * The speed class of a game, ordered by the time span of one turn (TimingLimit.span, in ms): of()
 * picks the class of a span, and the lists, pools and rooms filter by an inclusive range of two
 * classes, compared by ordinal (Group2.overlapsPeriod). The first four classes are the live ones
 * (isActive), whose players are expected to stay at the board; DAILY games notify (PopupScreen asks
 * for notifications from eight hours per turn on), and UNLIMITED is the span Long.MAX_VALUE.
 * The bounds are the thresholds the code itself uses: three minutes (the real-time setup's turn
 * counts), ten minutes (the start window of Component.computeSummary), one hour and eight hours.
 */
public enum LiveMode {
    LIVE_FLASH(180000L),
    LIVE_FAST(600000L),
    LIVE(3600000L),
    LIVE_SLOW(8L * 3600000L),
    DAILY(Long.MAX_VALUE),
    UNLIMITED(Long.MAX_VALUE);

    /** Cached once, because values() allocates a new array on each call. */
    public static final LiveMode[] ALL = values();

    /** The ends of the whole range: a room without period bounds covers every class. */
    public static final LiveMode FIRST = LIVE_FLASH;
    public static final LiveMode LAST = UNLIMITED;
    /** The range that the games-list summary merges over: all classes. */
    public static final LiveMode PERIOD_START = FIRST;
    public static final LiveMode PERIOD_END = LAST;
    /** The range of the joined-games list: all classes. */
    public static final LiveMode PRIMARY = FIRST;
    public static final LiveMode SECONDARY = LAST;
    /** The two sections of the matchmaking pool: the live classes. */
    public static final LiveMode POOL_A = LIVE_FLASH;
    public static final LiveMode POOL_B = LIVE_SLOW;

    /** Written as its ordinal byte, as ValueSerializer writes TimingMode. */
    public static final Codec CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            return ALL[reader.readByte()];
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            writer.putByte((byte) ((LiveMode) value).ordinal());
        }
    };

    /** Spans below this bound (exclusive; the last classes take the rest) belong to the class. */
    public final long maxSpan;

    private LiveMode(long maxSpan) {
        this.maxSpan = maxSpan;
    }

    /** The class of a turn span in ms; Long.MAX_VALUE (no limit per turn) is UNLIMITED. */
    public static LiveMode of(long span) {
        if (span == Long.MAX_VALUE) {
            return UNLIMITED;
        }
        for (int i = 0; i < ALL.length; i++) {
            if (span < ALL[i].maxSpan) {
                return ALL[i];
            }
        }
        return DAILY;
    }

    /** A stored bound (a room's fromPeriod/toPeriod) is a turn span in ms. */
    public static LiveMode fromValue(Long span) {
        return of(span.longValue());
    }

    /** The live classes, whose games start within minutes and keep their players at the board. */
    public boolean isActive() {
        return ordinal() <= LIVE_SLOW.ordinal();
    }

    /** The class of a turn span (of), as the expiry labels and the competition checks ask it. */
    public static LiveMode forSpan(long span) {
        return of(span);
    }

    /**
     * A fast game (isActive): the start labels show weekday and time for it, and a competition
     * of it starts 10 to 60 minutes ahead, where a slow one (isLong) starts 1 to 7 days ahead.
     */
    public boolean isFast() {
        return isActive();
    }

    public boolean isShort() {
        return isActive();
    }

    public boolean isLive() {
        return isActive();
    }

    public boolean isLong() {
        return !isActive();
    }

    /**
     * A slow game (isLong), whose turn stays open for eight hours or more: the edit menu enables Redo
     * (taking back the sent orders, to send new ones before the turn ends) only for it.
     */
    public boolean isWritable() {
        return isLong();
    }

    /**
     * A slow game (isLong): the competition setup lets it start only as a series, 1 to 7 days
     * ahead, never by quick join or automatic start.
     */
    public boolean isSlow() {
        return isLong();
    }

    /** The live classes, which the competition lists draw in the highlight colour of their type. */
    public boolean isHighlighted() {
        return isActive();
    }
}
