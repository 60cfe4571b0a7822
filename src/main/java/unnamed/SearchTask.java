package unnamed;

/**
 * The task that the game opener (GameLauncher.open) refreshes once a listed game's pack is at
 * hand, under the name SwitchCallback kinds 15 and 16 build it by: it is GameActionTask's action
 * of the same kind on the same payload (kind 0: the detail panel of a competition, from a GameRef;
 * kind 1: the map setup of the fetched game, from the holder of its requester and the callback
 * chain that leads to the navigation), so refresh runs that action.
 */
public final class SearchTask extends LayoutBase {
    public final Object payload;
    public final byte kind;

    public SearchTask(Object payload, byte kind) {
        super();
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void refresh() {
        new GameActionTask(this.payload, this.kind).refresh();
    }
}
