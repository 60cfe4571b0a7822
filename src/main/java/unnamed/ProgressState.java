package unnamed;

/**
 * How far a running job has come: done of total steps; a total of 0 means not known yet.
 */
public final class ProgressState {
    public long done;
    public long total;
}
