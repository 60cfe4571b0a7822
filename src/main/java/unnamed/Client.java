package unnamed;

/**
 * Anything that must be updated and also expose both its options and its player state.
 */
public interface Client extends Updatable2 {
	NamedItem getOptions();

	PlayerState getContext();
}
