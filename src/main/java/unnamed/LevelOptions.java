package unnamed;

/**
 * What a ban list or row binder is filtered by, as the level select popup edits it: a text, a
 * user, a game and a map to match (null: any) and the time range from startDate to endDate. ready
 * is false while the fields are being filled, so a reader only takes a complete set.
 */
public final class LevelOptions {
    public boolean ready;
    public String filterText;
    public MapTexture filterUser;
    public MapTexture filterGame;
    public String filterMap;
    public DateTime startDate;
    public DateTime endDate;
    /**
     * The set these options were copied from, or null for a new set (the level select popup
     * disables its second button for a new one, PopupScreen.showLevelSelect).
     */
    public final LevelOptions base;

    /** A set of options that starts as a copy of base, or empty (all null, not ready) without one. */
    public LevelOptions(LevelOptions base) {
        this.base = base;
        if (base != null) {
            this.filterText = base.filterText;
            this.filterUser = base.filterUser;
            this.filterGame = base.filterGame;
            this.filterMap = base.filterMap;
            this.startDate = base.startDate;
            this.endDate = base.endDate;
            this.ready = base.ready;
        }
    }
}
