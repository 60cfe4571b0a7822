package unnamed;

/**
 * One entry of an update feed, kept in an IdentifiedObjectList under its id: the payload to take
 * in and its source, whose ref is the versioned record (and so the sequence number) it was
 * written at.
 */
public final class Update implements Identifiable {
	public final ComparableValueBox key;
	public final Object payload;
	public final Origin source;

	public Update(ComparableValueBox key, Object payload, Versioned version) {
		this.key = key;
		this.payload = payload;
		this.source = new Origin(version);
	}

	@Override
	public final ComparableValueBox id() {
		return key;
	}

	/** Where an update comes from: the versioned record it refers to. */
	public static final class Origin {
		public final Object ref;

		public Origin(Object ref) {
			this.ref = ref;
		}
	}
}
