package unnamed;

/**
 * Single-method callback for refreshing.
 */
public interface Refreshable5
{
	void refresh();

	/**
	 * The action that the refresh stands for, as a panel's refresher runs it; by default the
	 * refresh itself. The adapter that serves several panels picks it by type.
	 */
	default void perform() {
		refresh();
	}
}
