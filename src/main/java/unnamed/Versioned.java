package unnamed;

/** The versioned record an update refers to: the feed sequence number it was written at. */
public final class Versioned {
	public final SequenceNumber sequence;

	public Versioned(SequenceNumber sequence) {
		this.sequence = sequence;
	}
}
