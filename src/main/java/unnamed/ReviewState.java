package unnamed;

/**
 * The review prompt's state for this run of the app (the "ReviewManager" of MenuScreen): whether the
 * review panel was already offered, and the time (Clock.now()) of the player's last interaction,
 * which must lie within the last two minutes for the panel to be offered.
 */
public final class ReviewState {
	/** Set once the review panel was offered, so it is offered at most once per run. */
	public static boolean reviewShown;
	public static long lastInteraction;

	private ReviewState() {
	}
}
