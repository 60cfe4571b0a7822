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
			"TutorialStrait[i18n]: The Strait", "TutorialStraitETC[i18n]: Take the strait for Redland.", Boolean.TRUE, Boolean.TRUE,
			UnsignedByte.of(1), UnsignedByte.of(1))};

	public Tutorial[] tutorials;
	public ComparableValue completionAward;
	public DownloadQueue[] entries = ENTRIES;

	/**
	 * The description of the tutorial under the given key (the tutorial list's ByteWrapper keys,
	 * or the key a tutorial launch carries), or null when no tutorial has that key.
	 */
	public final DownloadQueue find(Object key) {
		Tutorial[] list = this.tutorials;
		if (list == null || key == null) {
			return null;
		}
		for (int i = 0; i < list.length; i++) {
			if (list[i] != null && key.equals(list[i].a)) {
				return i < this.entries.length ? this.entries[i] : null;
			}
		}
		return null;
	}

	/** The route of the tutorial with the key, which the tutorial launch reads (TutorialTask): its entry. */
	@Override
	public final DownloadQueue find(ByteWrapper key) {
		return find((Object) key);
	}
}
