package unnamed;

/**
 * The play state that a replay bar drives: its DialogController pauses, resumes, processes events
 * and opens the join menu of this state.
 */
public class StatePlayHolder {
    public final StatePlay state;

    public StatePlayHolder(StatePlay state) {
        this.state = state;
    }
}
