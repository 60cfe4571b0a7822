package unnamed;

/**
 * Single-method callback for refreshing.
 */
public interface Refreshable5
{
	void refresh();
}
