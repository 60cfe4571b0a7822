package unnamed;

/** An entry of a room's lobby, as the join request writes the selected one's id (MultiActionCallback kind 20). */
public interface RoomEntry {
    EntityId id();
}
