package unnamed;

/**
 * The target of a round widget's view link (RoundStatusWidget.viewLink, a MultiListener2): the
 * open game-list request whose replies the link hands on. event is that request's record
 * (EventBuilder: autoMetadata the GameListScreen, transportName the ItemStore of the room, code
 * the list state, payload the filter Component, eventMillis the GroupAccess, uptimeMillis the
 * NetworkComponentsProvider); null while no list is open, in which case the link's replies and
 * the game view (GameActionTask kinds 5 and default) do nothing.
 */
public final class EventHolder {
    public EventBuilder event;

    public EventHolder() {
    }

    public EventHolder(EventBuilder event) {
        this.event = event;
    }
}
