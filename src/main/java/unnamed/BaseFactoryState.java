package unnamed;

/**
 * The boot step's host as DispatchTask action 19 reads it: the navigator whose current state it
 * shows the player state in.
 */
public abstract class BaseFactoryState {
	public GameHolderState navigator;
}
