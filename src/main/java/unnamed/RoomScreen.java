package unnamed;

/**
 * The screen of one room: the quest item it shows and its map title, which the quest dialog
 * opens with (MultiListener2 kind 6).
 */
public final class RoomScreen {
    public IdentifiedItem2 item;
    public String title;
    /** The room shown: its app model (a NetworkInitializer) holds the game links the quest dialog opens with. */
    public Room room;

    /** A room as its screen holds it: the app model it runs in. */
    public static final class Room {
        public AppModel app;
    }
}
