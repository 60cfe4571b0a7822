package unnamed;

/**
 * Who an opened room is: its key, as the progress slots of a room are matched against it, and that
 * key as text, as a play link names the room (GameLink.toUrl writes the key the same way).
 */
public final class RoomIdentity {
    public final Attr attr;
    public final String name;

    public RoomIdentity(Attr attr) {
        this.attr = attr;
        this.name = attr != null ? attr.toString() : null;
    }
}
