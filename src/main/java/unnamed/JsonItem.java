/*
 * Base for JSON values. Each typed accessor throws UnsupportedOperationException naming the value,
 * so a subclass overrides only the accessors that fit its kind. toString writes the value through
 * the default JSON writer into a buffer and decodes the bytes with the default context.
 */
package unnamed;

public abstract class JsonItem
{
	public ChainedValueList asArray() {
		throw new UnsupportedOperationException("Not an array: " + this);
	}

	public boolean asBoolean() {
		throw new UnsupportedOperationException("Not a boolean: " + this);
	}

	public byte asByte() {
		throw new UnsupportedOperationException("Not a number: " + this);
	}

	public char asChar() {
		throw new UnsupportedOperationException("Not a char: " + this);
	}

	public int asInt() {
		throw new UnsupportedOperationException("Not a number: " + this);
	}

	public JsonObject asObject() {
		throw new UnsupportedOperationException("Not an object: " + this);
	}

	public short asShort() {
		throw new UnsupportedOperationException("Not a number: " + this);
	}

	public String asString() {
		throw new UnsupportedOperationException("Not a string: " + this);
	}

	/**
	 * Values are immutable, so a copy is the value itself; an array copies its entries into a new array.
	 */
	public JsonItem copy() {
		return this;
	}

	/**
	 * Returns ARRAY unless a subclass overrides it.
	 */
	public JsonType getType() { return JsonType.ARRAY; }

	@Override
	public String toString() {
		ChunkedBuffer buffer = new ChunkedBuffer();
		AppContext context;
		CharsetWriter writer = new CharsetWriter(buffer, context = PasswordCipher.DEFAULT);
		try {
			JsonWriter2.DEFAULT.writeValue(this, writer, 0);
		}
		catch (Exception e) {
			// Any writer failure is wrapped in BitmapRuntimeException, so toString throws rather
			// than returning partial text.
			throw new BitmapRuntimeException(e);
		}
		// The bytes are decoded with the same context the writer encoded them with.
		return context.decode(buffer.toByteArray());
	}
}
