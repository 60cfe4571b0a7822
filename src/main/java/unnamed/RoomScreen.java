package unnamed;

/**
 * The screen of one room: the quest item it shows and its map title, which the quest dialog
 * opens with (MultiListener2 kind 6).
 */
public final class RoomScreen {
    public IdentifiedItem2 item;
    public String title;
}
