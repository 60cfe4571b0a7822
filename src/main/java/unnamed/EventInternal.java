/*
 * An immutable record of one logged event: transport name, optional code, encoded payload,
 * wall-clock and uptime timestamps, and a map of string metadata. Readers get metadata with
 * defaults, toBuilder turns the record back into an EventBuilder, and equals and hashCode cover
 * all six fields.
 */
package unnamed;

import java.util.HashMap;

public final class EventInternal {
	public final String transportName;
	public final Integer code;
	public final EncodedPayload encodedPayload;
	public final long eventMillis;
	public final long uptimeMillis;
	public final HashMap autoMetadata;

	public EventInternal(
			String transportName,
			Integer code,
			EncodedPayload encodedPayload,
			long eventMillis,
			long uptimeMillis,
			HashMap autoMetadata) {
		this.transportName = transportName;
		this.code = code;
		this.encodedPayload = encodedPayload;
		this.eventMillis = eventMillis;
		this.uptimeMillis = uptimeMillis;
		this.autoMetadata = autoMetadata;
	}

	/**
	 * A missing key gives the empty string rather than null; values are cast to String, so a
	 * non-string value throws ClassCastException.
	 */
	public String getMetadataString(String key) {
		String val = (String) this.autoMetadata.get(key);
		if (val == null) return "";
		return val;
	}

	/**
	 * A missing key gives 0; a present value is parsed, so "42" gives 42 and non-numeric text
	 * throws NumberFormatException.
	 */
	public int getMetadataInt(String key) {
		String value = (String) this.autoMetadata.get(key);
		if (value == null) return 0;
		return Integer.valueOf(value);
	}

	/**
	 * Reports an error and returns null when the transport name or payload is null, so callers
	 * must check the result. The metadata is copied into a new map, so edits made to the builder
	 * do not reach this event.
	 */
	public EventBuilder toBuilder() {
		EventBuilder builder = new EventBuilder();

		if (this.transportName == null) {
			ErrorReporter.error("Null transportName");
			return null;
		}

		builder.transportName = this.transportName;
		builder.code = this.code;

		if (this.encodedPayload == null) {
			ErrorReporter.error("Null encodedPayload");
			return null;
		}

		builder.payload = this.encodedPayload;
		builder.eventMillis = this.eventMillis;
		builder.uptimeMillis = this.uptimeMillis;
		builder.autoMetadata = new HashMap(this.autoMetadata);
		return builder;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof EventInternal)) return false;

		EventInternal other = (EventInternal) obj;
		return this.transportName.equals(other.transportName)
				&& (this.code == null ? other.code == null : this.code.equals(other.code))
				&& this.encodedPayload.equals(other.encodedPayload)
				&& this.eventMillis == other.eventMillis
				&& this.uptimeMillis == other.uptimeMillis
				&& this.autoMetadata.equals(other.autoMetadata);
	}

	@Override
	public int hashCode() {
		int h = 1000003 ^ this.transportName.hashCode();
		h = h * 1000003 ^ (this.code == null ? 0 : this.code.hashCode());
		h = h * 1000003 ^ this.encodedPayload.hashCode();
		long temp = this.eventMillis;
		// Folds the 64-bit value into 32 bits by XORing its high half onto its low half, as
		// Long.hashCode does; for example, an eventMillis of 5 gives 5.
		h = h * 1000003 ^ (int) (temp ^ temp >>> 32);
		temp = this.uptimeMillis;
		h = h * 1000003 ^ (int) (temp ^ temp >>> 32);
		return h * 1000003 ^ this.autoMetadata.hashCode();
	}

	@Override
	public String toString() {
		return "EventInternal{transportName=" + this.transportName
				           + ", code=" + this.code
				           + ", encodedPayload=" + this.encodedPayload
				           + ", eventMillis=" + this.eventMillis
				           + ", uptimeMillis=" + this.uptimeMillis
				           + ", autoMetadata=" + this.autoMetadata + "}";
	}
}
