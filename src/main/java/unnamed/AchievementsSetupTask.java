package unnamed;

/**
 * Assembles the statistics once the review state, the achievement marks, the endeavor statistics
 * and the release information have all been loaded at boot: the award store, review record, marks
 * and latest release go into the statistics, which are kept in the holder and reported to the award
 * listener. Nothing reads the endeavor statistics from the statistics, so they are not kept there.
 */
public final class AchievementsSetupTask extends Callback4 {
    public final StatisticsBase statistics;
    public final MatchTypeResolver store;
    public final ValueHolder3 review;
    public final ValueHolder3 marks;
    public final ValueHolder3 endeavor;
    public final ValueHolder3 release;
    public final ValueHolder3 holder;
    public final ProgressListener listener;

    public AchievementsSetupTask(StatisticsBase statistics, MatchTypeResolver store, ValueHolder3 review, ValueHolder3 marks, ValueHolder3 endeavor,
            ValueHolder3 release, ValueHolder3 holder, ProgressListener listener) {
        super();
        this.statistics = statistics;
        this.store = store;
        this.review = review;
        this.marks = marks;
        this.endeavor = endeavor;
        this.release = release;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        statistics.store = this.store;
        statistics.stats = (StatsRecord) this.review.value;
        statistics.counters = (AchievementTracker) this.marks.value;
        statistics.session = (ReleaseNotes) this.release.value;
        this.holder.value = statistics;
        this.listener.onSuccess(statistics);
    }

    @Override
    public final void onError(Exception error) {
        this.listener.onFailure(error);
    }
}
