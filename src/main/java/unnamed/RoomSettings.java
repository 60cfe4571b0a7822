package unnamed;

/**
 * The settings of a room as the room choice reads them: how many players the room holds, or null
 * while that is not known (the choice then counts 1000).
 */
public final class RoomSettings {
    public Long capacity;
}
