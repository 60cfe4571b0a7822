package unnamed;

/** The game of a sync link: whether it is active. */
public final class LinkedGame {

	public boolean active;

	public boolean isActive() {
		return active;
	}
}
