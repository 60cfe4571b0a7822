package unnamed;

/**
 * The endeavor statistics that the boot reads from the saga folder: the stored values, or none
 * when statistics start fresh.
 */
public final class EndeavorStats {
	public final ConfigStore store;

	public EndeavorStats(ConfigStore store) {
		this.store = store;
	}
}
