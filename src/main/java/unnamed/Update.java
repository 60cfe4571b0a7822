package unnamed;

/**
 * One entry of an update feed: the payload to take in and its source, whose ref is the versioned
 * record (and so the sequence number) it was written at.
 */
public final class Update {
	public final Object payload;
	public final Origin source;

	public Update(Object payload, Versioned version) {
		this.payload = payload;
		this.source = new Origin(version);
	}

	/** Where an update comes from: the versioned record it refers to. */
	public static final class Origin {
		public final Object ref;

		public Origin(Object ref) {
			this.ref = ref;
		}
	}
}
