package unnamed;

public abstract class StatisticsBase {
    public MatchTypeResolver store;
    public StatsRecord stats;
    public AchievementTracker counters;
    public ReleaseNotes session;
    public final ObjectList pending;

    public StatisticsBase() {
        this.pending = new ObjectList(8, 0);
    }

    /**
     * A setting is queued in pending the first time it moves from zero progress, only for positive
     * amounts with an award.
     */
    public final void addCount(ComparableValue setting, long amount) {
        if (amount >= 1L && this.counters.getProgress(setting) == 0L && this.counters.findAward(setting) != null) {
            this.pending.add(setting);
        }

        AchievementTracker sc4aScoreC = this.counters;
        if (sc4aScoreC.findAward(setting) != null) {
            // Progress is only kept for settings that have an award.
            sc4aScoreC.setProgress(setting, sc4aScoreC.getProgress(setting) + amount);
        }
    }

    /**
     * Sets progress to 1 instead of adding, so repeated calls stay at 1; a setting is queued only
     * on its first move from zero with an award.
     */
    public final void increment(ComparableValue setting) {
        if (this.counters.getProgress(setting) == 0L && this.counters.findAward(setting) != null) {
            this.pending.add(setting);
        }

        this.counters.setProgress(setting, 1L);
    }

    /**
     * Unlocks a one-time achievement (increment: its progress becomes 1), as the diplomacy screen
     * unlocks the tough-guy achievement against a far stronger nation.
     */
    public final void unlock(ComparableValue setting) {
        increment(setting);
    }

    /**
     * Adds a frame's time to the playing time (AchievementTracker.addPlayingTime): one hour and 24
     * hours of it earn the two "played for" awards, queued for the award popup as the others are
     * (increment; a later call changes nothing).
     */
    public final void addPlayingTime(long millis) {
        this.counters.addPlayingTime(millis);
        if (this.counters.timestamp >= 3600000L) {
            increment(AchievementIds.totalPlayed01h);
        }
        if (this.counters.timestamp >= 86400000L) {
            increment(AchievementIds.totalPlayed24h);
        }
    }

    static {
    	PointType wth = PointType.WORTH;
        // Fixed millisecond values turned into worth scores, in ascending order.
        FRAME_TIMES = new ScoreValue[]{ScoreValue.ofWorth(1444181701000L),
                ScoreValue.ofWorth(1444181702000L), ScoreValue.ofWorth(1444181703000L),
                ScoreValue.ofWorth(1444181704000L), ScoreValue.ofWorth(1444181705000L),
                ScoreValue.ofWorth(1444181761000L), ScoreValue.ofWorth(1444181762000L),
                ScoreValue.ofWorth(1444181763000L), ScoreValue.ofWorth(1444183200000L),
                ScoreValue.ofWorth(1444186800000L), ScoreValue.ofWorth(1444186810000L),
                ScoreValue.ofWorth(1444186820000L), ScoreValue.ofWorth(1444186821000L),
                ScoreValue.ofWorth(1444186822000L), ScoreValue.ofWorth(1444186823000L),
                ScoreValue.ofWorth(1444186830000L), ScoreValue
                .ofWorth(1444186840000L)};
    }

    public static final ScoreValue[] FRAME_TIMES;
}
