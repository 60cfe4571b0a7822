package unnamed;

/**
 * What the game window action (UiActionTask default branch) opens a window for: the group of a
 * scheduled game and the map view its team zone is shown on. It is Tooltip.nation, which the first
 * commit typed with the name that elsewhere means a game nation (now PlayerState); those nations
 * hold neither a group nor a map view, so this is a class of its own.
 */
public final class GroupMapHolder {
    /** The game's group: its handle names the game the window shows. */
    public GameGroup group;
    /** The map view the group's team zone is built on. */
    public MapEditor mapView;

    public final GameGroup getGroup() {
        return this.group;
    }

    public final MapEditor getMapView() {
        return this.mapView;
    }
}
