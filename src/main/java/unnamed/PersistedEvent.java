package unnamed;

/** 
 * An event together with its transport context and persisted ID.
 */
public final class PersistedEvent {

	// --- members --- //

	/** The persisted ID. */
	public final long eventId;

	/** The transport context of this event. */
	public final CacheKey transportContext;

	/** The event. */
	public final EventInternal event;

	/**
	 * Constructor
	 *
	 * @param eventId The event ID
	 * @param transportContext The transport context
	 * @param event The event
	 */
	public PersistedEvent(long eventId, CacheKey transportContext, EventInternal event) {
		this.eventId = eventId;
		this.transportContext = transportContext;
		this.event = event;
	}

	// --- methods --- //

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof PersistedEvent) {
			PersistedEvent other = (PersistedEvent) obj;
			// transportContext and event must be non-null, or equals and hashCode throw
			// NullPointerException.
			return this.eventId == other.eventId
					&& this.transportContext.equals(other.transportContext)
					&& this.event.equals(other.event);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		long id = this.eventId;
		// Folds the long id into an int. The fields are then mixed in a fixed order with the
		// multiplier 1000003, and this must stay consistent with equals.
		int idHash = (int) (id ^ (id >>> 32));
		idHash ^= 0xF4243;
		idHash *= 1000003;
		idHash ^= this.transportContext.hashCode();
		idHash *= 1000003;
		idHash ^= this.event.hashCode();
		return idHash;
	}

	@Override
	public final String toString() {
		return "PersistedEvent{"
				+ "id=" + eventId
				+ ", transportContext=" + transportContext
				+ ", event=" + event
				+ "}";
	}
}
