/*
 * When a game list filter picker closes, copies its choice into GameSettings and refreshes the
 * list screen. Mode 0, set by the constructor with the ignored int array, handles the pace select;
 * mode 1 handles the time select. Index 0 stores -1, and settings are saved only when the stored
 * value changes.
 */
package unnamed;

public final class TimerSettingUpdater implements CloseListener {

	public final byte mode;

	public final GameListScreen source;
	public final NetworkComponentsProvider dependencies;

	// Updates the pace filter
	public TimerSettingUpdater(GameListScreen source, NetworkComponentsProvider deps, int[] ignored) {
		this.mode = 0;
		this.source = source;
		this.dependencies = deps;
	}

	// Updates the time filter
	public TimerSettingUpdater(GameListScreen source, NetworkComponentsProvider deps) {
		this.mode = 1;
		this.source = source;
		this.dependencies = deps;
	}

	@Override
	public final void onClose() {
		switch (mode) {
			case 0: {
				int v = source.paceSelect.selectedIndex;
				if (v >= 1) {
					// The provider's screenFactory must be a GameSettings instance, or the cast
					// throws.
					GameSettings s = (GameSettings) dependencies.screenFactory;
					// Index 0 means -1, so index v maps to PACE_OPTIONS[v - 1].
					int value = JsonParser.PACE_OPTIONS[v - 1];
					if (value != s.joinFilterPaceFast) {
						s.joinFilterPaceFast = value;
						s.save();
					}
				} else {
					GameSettings s = (GameSettings) dependencies.screenFactory;
					if (-1 != s.joinFilterPaceFast) {
						s.joinFilterPaceFast = -1;
						s.save();
					}
				}
				// The screen is refreshed whether or not anything was saved.
				source.refresh();
				break;
			}
			default: {
				int v = source.timeSelect.selectedIndex;
				if (v >= 1) {
					GameSettings s = (GameSettings) dependencies.screenFactory;
					// Index v stands for v - 1 minutes in milliseconds; for example, index 3 gives
					// 2 * 60000 = 120000.
					long value = (v - 1) * 60_000L;
					if (value != s.joinFilterTimeFast) {
						s.joinFilterTimeFast = value;
						s.save();
					}
				} else {
					GameSettings s = (GameSettings) dependencies.screenFactory;
					if (-1L != s.joinFilterTimeFast) {
						s.joinFilterTimeFast = -1L;
						s.save();
					}
				}
				source.refresh();
			}
		}
	}

}
