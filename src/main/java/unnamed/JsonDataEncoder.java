package unnamed;

import java.io.IOException;
import java.io.Writer;

/** Writes objects as JSON with the encoders of its config. */
public final class JsonDataEncoder {
	public final EncoderConfig config;

	public JsonDataEncoder(EncoderConfig config) {
		this.config = config;
	}

	/** Writes value to writer, which is flushed but stays open. */
	public final void encode(Object value, Writer writer) throws IOException {
		JsonEncoder encoder = new JsonEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
		encoder.encode(value);
		encoder.finish();
	}
}
