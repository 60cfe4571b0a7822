package unnamed;

/**
 * What a progress bar (BoardWidget kind 0) shows: the running job's progress, and a count of
 * steps done before that job that is added to its done count.
 */
public final class ProgressModel {
    public ProgressState progress;
    public long offset;
}
