package unnamed;

/**
 * The holder of a play selection. SwitchCallback kind 0 keeps the realm and play key of the last
 * PlaySelection here and reports the held pair; the game-creation request writes the holder's
 * value as the selected map (DiscoveryCashierAdapter.onData).
 */
public class SelectionHolder extends ValueHolder {
	/** The realm and play key of the last PlaySelection, or null until one is picked. */
	public Pair current;
}
