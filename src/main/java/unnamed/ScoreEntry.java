package unnamed;

/**
 * A score with the dates it counts from and to; either date may be missing.
 */
public final class ScoreEntry {
    public int value;
    public DateTime start;
    public DateTime end;
}
