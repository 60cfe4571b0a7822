/*
 * Applies one identified update to the given tracker state for a controller.
 */
package unnamed;

public interface UpdateHandler {
	void apply(PlayRoomController controller, ProgressTracker2 state, IdentifiedEntry update);
}
