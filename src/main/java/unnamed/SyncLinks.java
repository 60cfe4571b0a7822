package unnamed;

/** The edited game's two links: the local one and the remote one. */
public final class SyncLinks {

	public SyncLink local;

	public SyncLink remote;
}
