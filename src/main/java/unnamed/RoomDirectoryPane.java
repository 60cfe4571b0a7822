package unnamed;

/**
 * The ratings section as the player's menu places it: a forwarding view over the RoomDirectoryView
 * that the menu's context builds; the rating callback (CallbackTask kind 13) reaches the view
 * through screen.
 */
public final class RoomDirectoryPane extends Adapter {

    public RoomDirectoryPane(RoomDirectoryView view) {
        super(view);
    }
}
