package unnamed;

/**
 * A score with the dates it counts from and to; either date may be missing. TaggedValueCodec3
 * kind 7 stores a TimedScale in this form: the percent as value, its window as start and end.
 */
public final class ScoreEntry {
    public int value;
    public DateTime start;
    public DateTime end;

    /** The stored form of a timed scale. */
    public static ScoreEntry of(TimedScale scale) {
        ScoreEntry entry = new ScoreEntry();
        entry.value = scale.percent;
        entry.start = scale.startWindow;
        entry.end = scale.endWindow;
        return entry;
    }

    /** The timed scale that this entry stores: value percent within the start-end window. */
    public TimedScale toScale() {
        TimedScale scale = new TimedScale();
        scale.percent = this.value;
        scale.startWindow = this.start;
        scale.endWindow = this.end;
        return scale;
    }
}
