package unnamed;

/**
 * Base type of ListenerMarker; callers use no members of it.
 */
public interface EventBase {
}
