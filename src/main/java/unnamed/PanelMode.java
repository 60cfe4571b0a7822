package unnamed;

/**
 * Which tab a setup/watch panel shows (SetupWatchPanel.applyMode): none yet, the game setup tab
 * or the watch tab. The order is what applyMode switches on: NONE has no tab of its own.
 */
public enum PanelMode {
	NONE,
	SETUP,
	WATCH
}
