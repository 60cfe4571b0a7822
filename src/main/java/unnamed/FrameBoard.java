package unnamed;

/**
 * The board of a FrameHolder as the profile frame (ViewProviderPanel mode 0) reads it: its state
 * holds the board's selection, and the frame is white while that selection is active. The game
 * board's BoardNode is another thing: its State only selects and applies nodes.
 */
public class FrameBoard {
    /** The board's state. */
    public final State state = new State();

    public State getState() {
        return this.state;
    }

    /** The state of the board: its selection. */
    public static class State {
        public final Selection selection = new Selection();
    }

    /** The board's selection; inactive until it is set active. */
    public static class Selection {
        public boolean active;

        public boolean isActive() {
            return this.active;
        }
    }
}
