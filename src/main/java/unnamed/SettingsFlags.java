package unnamed;

/**
 * A game's settings flags as the launch page reads them (PageLauncher.openWithTrack and
 * openWithAccount: whether the game's player cell goes with the pack request). None of the coded
 * flags (flagE kill auto, flagF join, flagG incognito, flagH publicly viewable) is fixed by those
 * callers, so this is its own flag; nothing sets it yet, so it stays off and the pack is asked for
 * without the cell. Plainest.
 */
public final class SettingsFlags {
	public boolean enabled;
}
