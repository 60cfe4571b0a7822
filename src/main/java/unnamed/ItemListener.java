package unnamed;

/**
 * Told which row of a list the user picked, once the pick has settled (DelayedAction2 kind 0
 * waits a second before it passes the row on).
 */
public interface ItemListener {
	void select(ListItem item);
}
