package unnamed;

import java.util.HashMap;

/**
 * The setup of a JSON data encoder: the message encoders that write an object as a JSON object
 * (objectEncoders, by exact class), the value encoders that write it as a single JSON value
 * (valueEncoders), the encoder for any other class (fallbackEncoder, which refuses it) and whether
 * null fields are left out. LOG_BATCH is the setup of the log batches that the upload backend
 * posts.
 */
public final class EncoderConfig {
	public final HashMap objectEncoders = new HashMap();
	public final HashMap valueEncoders = new HashMap();
	public EncodingMarker fallbackEncoder = (value, writer) -> {
		throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
	};
	public boolean ignoreNulls;

	/** A batch of log requests with their client info, events and network info; nulls left out. */
	public static final EncoderConfig LOG_BATCH = new EncoderConfig()
			.register(BatchedLogRequest.class, LogRequestEncoder.INSTANCE)
			.register(LogRequest.class, TransportRequestEncoder.INSTANCE)
			.register(ClientInfo.class, AndroidInfoEncoder.INSTANCE)
			.register(AndroidClientInfo.class, AndroidClientInfoEncoder.INSTANCE)
			.register(TransportLogEvent.class, TransportEventEncoder.INSTANCE)
			.register(NetworkInfoData.class, NetworkInfoEncoder.INSTANCE)
			.skipNulls();

	/** Objects of exactly this class are written as JSON objects by the encoder. */
	public final EncoderConfig register(Class type, EncodingMarker encoder) {
		this.objectEncoders.put(type, encoder);
		this.valueEncoders.remove(type);
		return this;
	}

	/** Objects of exactly this class are written as one JSON value by the encoder. */
	public final EncoderConfig registerValue(Class type, StateMarker encoder) {
		this.valueEncoders.put(type, encoder);
		this.objectEncoders.remove(type);
		return this;
	}

	public final EncoderConfig skipNulls() {
		this.ignoreNulls = true;
		return this;
	}

	public final JsonDataEncoder build() {
		return new JsonDataEncoder(this);
	}
}
