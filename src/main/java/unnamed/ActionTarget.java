package unnamed;

/**
 * A target that a picked nation is handed to (ModeDispatcher2 is one): the play map's sink
 * (CallbackAdapter) passes the nation a player picked on to it, then closes its view, and hands it
 * a map link's detail to show.
 */
public interface ActionTarget extends ElementVisitor2 {

	/**
	 * The picked nation under the name ModeDispatcher2 takes it by; a target implements this or
	 * handleTarget, each forwarding to the other.
	 */
	default void onPlayerChanged(PlayerState state) {
		handleTarget(state);
	}

	@Override
	default void handleTarget(PlayerState target) {
		onPlayerChanged(target);
	}

	/**
	 * Shows a detail as the play map's selection does (PlayActionHandler.handleSelection: the
	 * deselect and pause flags).
	 */
	default void show(Object detail, boolean deselect, boolean pause) {
		handleSelection(detail, deselect, pause);
	}

	/** A target that shows no detail (ModeDispatcher2) ignores it. */
	default void handleSelection(Object detail, boolean deselect, boolean pause) {
	}
}
