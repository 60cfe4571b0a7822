package unnamed;

/**
 * The polling state of the map pack loader's update feed: the last sequence number seen, the
 * updates collected since, and whether a poll is running, has failed or the feed is closed. Every
 * field is read and written while holding lock.
 */
public final class MapPackLoaderStateHolder {
	public final Object lock = new Object();
	/** Set once the feed is shut down; later poll results are dropped. */
	public boolean closed;
	/** A poll is running; a new one starts only when this is false. */
	public boolean polling;
	/** The last poll ended with an error. */
	public boolean pollFailed;
	/** The sequence number of the newest update taken in; a poll result applies only on top of it. */
	public SequenceNumber lastSequence;
	/** The payloads of the updates taken in, oldest first. */
	public final ObjectList pending = new ObjectList(16, 0);

	public MapPackLoaderStateHolder(SequenceNumber start) {
		this.lastSequence = start;
	}
}
