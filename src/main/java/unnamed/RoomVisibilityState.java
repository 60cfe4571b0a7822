package unnamed;

/**
 * What is known of a room's visibility to the players who pick a room to join: its settings
 * (ContinuationTask kind 2 weighs a room's player count against their capacity).
 */
public final class RoomVisibilityState {
    public final RoomSettings settings = new RoomSettings();
}
