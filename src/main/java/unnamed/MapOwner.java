package unnamed;

/**
 * Read-only view of an event's version, times, code, payload and transport.
 */
public interface MapOwner {
	TypedCodec2 DEFAULT_FACTORY = new TypedCodec2((byte) 13);

	AlarmKey getVersion();

	DateTime getStart();

	String getCode();

	long getDuration();

	DateTime getEnd();

	PackProperty getKind();

	String getTitle();

	default PackProperty key() {
		return getKind();
	}

	default AlarmKey alarm() {
		return getVersion();
	}

	default DateTime createdAt() {
		return getStart();
	}

	default DateTime updatedAt() {
		return getEnd();
	}

	default long timestamp() {
		return getDuration();
	}

	default String label() {
		return getTitle();
	}

	default String getName() {
		return getTitle();
	}

	default PackProperty getKey() {
		return getKind();
	}

	default DateTime getExtra() {
		return getEnd();
	}

	default DateTime getOwner() {
		return getStart();
	}

	default AlarmKey getSprite() {
		return getVersion();
	}

	/** The version, as a tracked pack names it its scope. */
	default AlarmKey getScope() {
		return getVersion();
	}

	/** The start, as a tracked pack names it its position. */
	default DateTime getPosition() {
		return getStart();
	}

	/** The end, as a tracked pack names it its destination. */
	default DateTime getDestination() {
		return getEnd();
	}

	/** The kind, as a tracked pack names it its type. */
	default PackProperty getType() {
		return getKind();
	}

	/** The duration, as a tracked pack and a scenario name it their timestamp. */
	default long getTimestamp() {
		return getDuration();
	}

	/** The duration, as the setup screen compares it as the map revision (0 custom, -1 unknown). */
	default long version() {
		return getDuration();
	}

	/** The kind, as the play page opener takes it for the map to open (ActionHandler11). */
	default PackProperty getConfig() {
		return getKind();
	}

	/** The version, as the play page opener takes it with the map (ActionHandler11). */
	default AlarmKey getRules() {
		return getVersion();
	}
}
