/*
 * Every value goes through add, which picks the first matching form: built-in types, then an
 * object encoder, then a value encoder, then an enum name, then the fallback encoder. Object
 * encoders call writeObject and writeNumber back on this same encoder, and those recurse through
 * add, so one JsonWriter builds the whole tree. Call finish after encode, or the output may stay
 * buffered.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes one object tree as JSON: message encoders write their fields into a JSON object through
 * writeObject/writeNumber, value encoders write one value through writeString/writeBoolean.
 * Strings, numbers, booleans, collections, maps and enums (by name) are written directly, byte
 * arrays as Base64 without line breaks. With ignoreNulls a null field is left out.
 */
public final class JsonEncoder implements ValueWriter2, ValueWriter {
	public final Writer writer;
	public final JsonWriter json;
	public final Map objectEncoders;
	public final Map valueEncoders;
	public final EncodingMarker fallbackEncoder;
	public final boolean ignoreNulls;

	public JsonEncoder(Writer writer, Map objectEncoders, Map valueEncoders, EncodingMarker fallbackEncoder, boolean ignoreNulls) {
		this.writer = writer;
		this.json = new JsonWriter(writer);
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
		this.ignoreNulls = ignoreNulls;
	}

	/** Writes the whole value. */
	public final JsonEncoder encode(Object value) throws IOException {
		add(value);
		return this;
	}

	/** Flushes what was written to the writer; the writer itself stays open. */
	public final void finish() throws IOException {
		this.json.flush();
	}

	@Override
	public final ValueWriter2 writeObject(FieldDescriptor field, Object value) throws IOException {
		// With ignoreNulls a null field writes neither its name nor a value; without it, the name
		// is followed by JSON null from add. writeNumber needs no check because a long cannot be
		// null.
		if (value == null && this.ignoreNulls) {
			return this;
		}
		this.json.name(field.name);
		add(value);
		return this;
	}

	@Override
	public final ValueWriter2 writeNumber(FieldDescriptor field, long value) throws IOException {
		this.json.name(field.name);
		this.json.value(value);
		return this;
	}

	@Override
	public final ValueWriter writeString(String value) throws IOException {
		this.json.value(value);
		return this;
	}

	@Override
	public final ValueWriter writeBoolean(boolean value) throws IOException {
		this.json.value(value);
		return this;
	}

	/**
	 * Both encoder maps are looked up by the exact class of the value, so a subclass with no entry
	 * of its own falls through to the enum check or the fallback. Enums are tested after the maps,
	 * so a registered encoder wins over the enum's name.
	 */
	private void add(Object value) throws IOException {
		if (value == null) {
			json.nullValue();
			return;
		}
		if (value instanceof Number) {
			json.value((Number) value);
			return;
		}
		if (value instanceof Boolean) {
			json.value((Boolean) value);
			return;
		}
		if (value instanceof CharSequence) {
			json.value(value.toString());
			return;
		}
		if (value instanceof byte[]) {
			// With NO_WRAP the bytes {1, 2, 3} become "AQID", with no line break added.
			json.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
			return;
		}
		if (value instanceof Object[]) {
			json.beginArray();
			for (Object element : (Object[]) value) {
				add(element);
			}
			json.endArray();
			return;
		}
		if (value instanceof Collection) {
			json.beginArray();
			for (Object element : (Collection) value) {
				add(element);
			}
			json.endArray();
			return;
		}
		if (value instanceof Map) {
			json.beginObject();
			for (Object entry : ((Map) value).entrySet()) {
				Object key = ((Map.Entry) entry).getKey();
				// A non-String or null key throws EncodingException after beginObject and any
				// earlier entries are already in the stream.
				if (!(key instanceof String)) {
					throw new EncodingException("Only String keys are currently supported in maps, got " + (key == null ? null : key.getClass()) + " instead.");
				}
				json.name((String) key);
				add(((Map.Entry) entry).getValue());
			}
			json.endObject();
			return;
		}
		EncodingMarker objectEncoder = (EncodingMarker) this.objectEncoders.get(value.getClass());
		if (objectEncoder != null) {
			// The encoder only writes members, so the braces around them are opened and closed
			// here.
			json.beginObject();
			objectEncoder.encode(value, this);
			json.endObject();
			return;
		}
		StateMarker valueEncoder = (StateMarker) this.valueEncoders.get(value.getClass());
		if (valueEncoder != null) {
			valueEncoder.write(value, this);
			return;
		}
		if (value instanceof Enum) {
			json.value(((Enum) value).name());
			return;
		}
		json.beginObject();
		this.fallbackEncoder.encode(value, this);
		json.endObject();
	}
}
