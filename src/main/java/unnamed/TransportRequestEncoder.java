/*
 * A stateless encoder shared through INSTANCE, in the same pattern as the event encoder. accept
 * casts the request and the writer, then writes seven fields in order. Six of them come from the
 * LogRequest; the last is a constant that the request cannot change.
 */
package unnamed;

import java.io.IOException;

/** Writes the fields of one log request of an upload batch. */
public final class TransportRequestEncoder implements Marker3 {
	public static final TransportRequestEncoder INSTANCE = new TransportRequestEncoder();

	public static final FieldDescriptor REQUEST_TIME = FieldDescriptor.of("requestTimeMs");
	public static final FieldDescriptor REQUEST_UPTIME = FieldDescriptor.of("requestUptimeMs");
	public static final FieldDescriptor CLIENT_INFO = FieldDescriptor.of("clientInfo");
	public static final FieldDescriptor LOG_SOURCE = FieldDescriptor.of("logSource");
	public static final FieldDescriptor LOG_SOURCE_NAME = FieldDescriptor.of("logSourceName");
	public static final FieldDescriptor LOG_EVENT = FieldDescriptor.of("logEvent");
	public static final FieldDescriptor QOS_TIER = FieldDescriptor.of("qosTier");

	/**
	 * value must be a LogRequest and output a ValueWriter2, or the casts throw before any field is
	 * written.
	 */
	@Override
	public final void accept(Object value, Object output) throws IOException {
		LogRequest request = (LogRequest) value;
		ValueWriter2 writer = (ValueWriter2) output;
		writer.writeNumber(REQUEST_TIME, request.requestTimeMs);
		writer.writeNumber(REQUEST_UPTIME, request.requestUptimeMs);
		writer.writeObject(CLIENT_INFO, request.clientInfo);
		writer.writeObject(LOG_SOURCE, request.logSource);
		writer.writeObject(LOG_SOURCE_NAME, request.logSourceName);
		// The whole collection of events goes out as one object value under this single
		// descriptor, not as one field per event.
		writer.writeObject(LOG_EVENT, request.logEvents);
		// Every request is sent with the default quality of service.
		writer.writeObject(QOS_TIER, NetworkPolicy.DEFAULT);
	}
}
