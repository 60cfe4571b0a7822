package unnamed;

public interface MoveListener {

	/**
	 * Called with the session whose move has just been made.
	 */
	public void onMove(Session session);
}
