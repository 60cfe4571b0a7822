package unnamed;

/**
 * Opens a listed game once its map pack is at hand (SwitchCallback kinds 15, 16 and 17, which
 * open the games of play and game links). The game's address, its realm and track, goes with the
 * pack request as the player cell, as the launch page takes it (PageLauncher.openWithAccount): a
 * pack the play mappings already hold only refreshes the task, which then opens the game; any
 * other pack is first fetched through the launch page, which hands on to the task.
 */
public final class GameLauncher {

    private GameLauncher() {
    }

    /**
     * The scenario pack is the game's own: the pack of its competition request (the listing's clock,
     * whose kind is the scenario the game was created on); no pack version is asked for, so any
     * installed version of the pack will do.
     */
    public static void open(LayoutBase task, NetworkComponentsProvider session, Attr realm, PlayKey track, GameHandle handle) {
        Key cell = new Key();
        cell.first = realm;
        cell.second = track;
        PackProperty scenario = handle.state.clock.kind;
        PageLauncher.openWithCallback(task, session, scenario, null, cell);
    }
}
