package unnamed;

/**
 * A reference to a listener (the chat composer keeps the listener told when a message is sent in
 * one), and the room editor's entry: editing a listed room opens the room editor page on the room's
 * record, which answers the given callback with the edited record.
 */
public final class ListenerRef {
    /** The listener referred to; null when nobody listens. */
    public Object listener;

    public ListenerRef(Object listener) {
        this.listener = listener;
    }

    /** Opens the room editor on the room's record (PageLauncher.openAccountPage, the room editor page). */
    public static void editRoom(ResultCallback8 callback, LairGameLinks links, Group2 room) {
        PageLauncher.openAccountPage(callback, links, room);
    }
}
