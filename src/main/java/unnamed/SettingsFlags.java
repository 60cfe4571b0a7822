package unnamed;

/**
 * Flags of a game's settings (GameSettings2.flags): enabled tells whether a download page opened
 * from the game's progress files the pack with the game's player cell (PageLauncher.openWithTrack,
 * openWithAccount). Nothing sets it yet.
 */
public final class SettingsFlags {
    public boolean enabled;
}
