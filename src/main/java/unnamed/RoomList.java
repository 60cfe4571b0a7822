package unnamed;

/**
 * The list of rooms that the room editor adds a new room to (ResultDispatcher kind 22 opens the
 * editor on a drafted room with it).
 */
public final class RoomList {
}
