package unnamed;

/**
 * The tutorial configuration that the boot builds and the session serves: the tutorials, in the
 * order of the settings' completion bits, and the award for finishing them. The first commit has
 * no table of the game's tutorials (TUTORIALS); its plainest form here is one tutorial, on the map
 * that ships with the game.
 */
public final class LookupService implements RouteList {
	public static final Tutorial[] TUTORIALS = {new Tutorial(new ByteWrapper(1))};

	/**
	 * The tutorials' descriptions, in the order of TUTORIALS: the pack to play, the name and label,
	 * whether the tutorial is enabled and shown, the scenario it starts on and the nation the player
	 * takes (DownloadQueue's pack-property form, a tutorial route).
	 */
	public static final DownloadQueue[] ENTRIES = {new DownloadQueue(new PackProperty(new TimeUuid("00018bcfe5-6803-0000-000001-00ffffff")),
			"TutorialFirstSteps[i18n]: First Steps", "TutorialFirstStepsETC[i18n]: Redland's first turn.", Boolean.TRUE, Boolean.TRUE,
			UnsignedByte.of(2), UnsignedByte.of(1))};

	public Tutorial[] tutorials;
	public ComparableValue completionAward;
	public DownloadQueue[] entries = ENTRIES;

	/**
	 * The description of the tutorial under the given key (the tutorial list's ByteWrapper keys,
	 * or the key a tutorial launch carries), or null when no tutorial has that key.
	 */
	public final DownloadQueue find(Object key) {
		int i = indexOf(key);
		return i >= 0 && i < this.entries.length ? this.entries[i] : null;
	}

	/** The index of the tutorial with the key (its completion bit in the settings), or -1. */
	public final int indexOf(Object key) {
		for (int i = 0; this.tutorials != null && key != null && i < this.tutorials.length; i++) {
			if (this.tutorials[i] != null && key.equals(this.tutorials[i].key)) {
				return i;
			}
		}
		return -1;
	}

	/** The route of the tutorial with the key, which the tutorial launch reads (TutorialTask): its entry. */
	@Override
	public final DownloadQueue find(ByteWrapper key) {
		return find((Object) key);
	}
}
