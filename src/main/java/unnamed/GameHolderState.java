package unnamed;

/**
 * The navigator of the states (DispatchTask action 19): the state shown now, and show, which puts
 * a state on screen.
 */
public abstract class GameHolderState {
	public StateBase current;

	public abstract void show(StateBase state);
}
