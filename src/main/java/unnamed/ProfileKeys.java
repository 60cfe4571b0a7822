package unnamed;

public final class ProfileKeys extends PlayMappingStore
{
	/**
	 * Fixed key identifying this profile property.
	 */
	public static final PackProperty profileKey = new PackProperty(new TimeUuid("0001504b54-53a7-0024-000000-00000000"));

	/** Set once the installed maps are loaded into the indexes (MapPackLoader.onSuccess). */
	public boolean ready;

	/**
	 * The queue of map pack downloads (a DownloadQueue built on the pack service, whose handler
	 * hands each finished download to the map loader); null until the downloads are set up.
	 */
	public DownloadQueue downloads;

	/** Where the map packs come from; the map loader sets it with the download queue. */
	public MapSource source;

	/**
	 * The store itself, under the names the download callbacks read it by: manager.getDownloads()
	 * on a failed download and loadQueue.current() once a downloaded pack is stored.
	 */
	public final ProfileKeys manager = this;
	public final ProfileKeys loadQueue = this;

	public final ProfileKeys getDownloads() {
		return this;
	}

	public final ProfileKeys current() {
		return this;
	}

	/** A failed download leaves the queue and its partial file is deleted. */
	public final void markFailed(DownloadTask task) {
		this.downloads.removeDownload(task);
	}

	/**
	 * A downloaded pack that has been stored (or failed to store) leaves the queue; its file is
	 * kept, since the stored bundle refers to it from then on.
	 */
	public final void onStored(DownloadTask task) {
		this.downloads.getLoader().addResult(task);
	}
}
