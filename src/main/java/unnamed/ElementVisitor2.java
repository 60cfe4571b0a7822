package unnamed;

/**
 * A callback run once for each nation state it is given.
 */
public interface ElementVisitor2 {

	/**
	 * Performs an operation using a target state.
	 *
	 * @param target nation state
	 */
	void handleTarget(PlayerState target);

}
