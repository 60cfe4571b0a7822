/*
 * A stateless encoder shared through INSTANCE. accept casts the event and the writer, then writes
 * the seven event fields in a fixed order. Each field goes under its own FieldDescriptor, built
 * once from the field's name and reused on every call.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes one event of a log request: its times, code, payload (proto bytes as Base64, or JSON
 * text), time zone offset and network info.
 */
public final class TransportEventEncoder implements Marker3 {
	public static final TransportEventEncoder INSTANCE = new TransportEventEncoder();

	public static final FieldDescriptor EVENT_TIME = FieldDescriptor.of("eventTimeMs");
	public static final FieldDescriptor EVENT_CODE = FieldDescriptor.of("eventCode");
	public static final FieldDescriptor EVENT_UPTIME = FieldDescriptor.of("eventUptimeMs");
	public static final FieldDescriptor SOURCE_EXTENSION = FieldDescriptor.of("sourceExtension");
	public static final FieldDescriptor SOURCE_EXTENSION_JSON = FieldDescriptor.of("sourceExtensionJsonProto3");
	public static final FieldDescriptor TIMEZONE_OFFSET = FieldDescriptor.of("timezoneOffsetSeconds");
	public static final FieldDescriptor NETWORK_INFO = FieldDescriptor.of("networkConnectionInfo");

	/**
	 * value must be a TransportLogEvent and output a ValueWriter2, or the casts throw
	 * ClassCastException before anything is written.
	 */
	@Override
	public final void accept(Object value, Object output) throws IOException {
		TransportLogEvent event = (TransportLogEvent) value;
		ValueWriter2 writer = (ValueWriter2) output;
		// The three long fields go through writeNumber. The Integer code, byte array, string and
		// network info are references and go through writeObject, nulls included.
		writer.writeNumber(EVENT_TIME, event.eventTimeMs);
		writer.writeObject(EVENT_CODE, event.eventCode);
		writer.writeNumber(EVENT_UPTIME, event.eventUptimeMs);
		writer.writeObject(SOURCE_EXTENSION, event.sourceExtension);
		writer.writeObject(SOURCE_EXTENSION_JSON, event.sourceExtensionJsonProto3);
		writer.writeNumber(TIMEZONE_OFFSET, event.timezoneOffsetSeconds);
		writer.writeObject(NETWORK_INFO, event.networkConnectionInfo);
	}
}
