package unnamed;

/**
 * Events that the play state reports while the player ends a turn: a click on the map, the check
 * before the turn ends, and the end of the turn.
 */
public enum EventType {
    CLICK,
    TURN_CHECK,
    TURN_END
}
