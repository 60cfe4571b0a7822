package unnamed;

/**
 * The shared screen registry under the name the player panel rows take their view from
 * (PlayerPanelAdapter: INSTANCE.get(key)), as the standings' ledger rows take theirs from
 * AppContext.services (NationOverviewPanel): the shared context builds a screen once per key and
 * caches it.
 */
public final class PlatformHolder {
	public static final PlatformHolder INSTANCE = new PlatformHolder();

	private PlatformHolder() {
	}

	/** The screen for the key, as the shared context builds and caches it. */
	public final DelegatingWrapper get(GameUtil key) {
		return AppContext.services.get(key);
	}
}
