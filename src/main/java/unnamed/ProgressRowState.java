package unnamed;

/** The state of a tracked game list row (ProgressRowTracker.state): where the game comes from. */
public class ProgressRowState {
    public ProgressRowSource source;
}
