/*
 * A single callback receiving a play room controller, a progress tracker and an identified entry.
 */
package unnamed;

public interface Handler2 {
    void handle(PlayRoomController controller, ProgressTracker2 tracker, IdentifiedEntry entry);
}
