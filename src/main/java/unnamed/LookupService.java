package unnamed;

/**
 * The tutorial configuration that the boot builds and the session serves: the tutorials, in the
 * order of the settings' completion bits, and the award for finishing them. The table of the
 * game's tutorials (TUTORIALS) is absent from the first commit, so it is empty here.
 */
public final class LookupService {
	public static final Tutorial[] TUTORIALS = new Tutorial[0];

	/**
	 * The tutorials' descriptions, in the order of TUTORIALS: the pack to play, the name and label,
	 * and whether the tutorial is enabled and shown (DownloadQueue's pack-property form). Absent
	 * from the first commit with the table itself, so empty here.
	 */
	public static final DownloadQueue[] ENTRIES = new DownloadQueue[0];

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
}
