/*
 * Abstract base for localized exceptions; each constructor passes a message, a type name,
 * arguments or a cause through to LocalizedException. getType returns 2 unless a subclass changes
 * it.
 */
package unnamed;

public abstract class FormattedException extends LocalizedException {

	public static final TypeCodec4 ERROR_TYPE_A = new TypeCodec4((byte) 11);
	/**
	 * CODEC, INSTANCE and READER are the same object as ERROR_TYPE_A (kind 11); ERROR_TYPE_B is a
	 * separate kind-12 codec.
	 */
	public static final TypeCodec4 CODEC = ERROR_TYPE_A;
	public static final TypeCodec4 INSTANCE = ERROR_TYPE_A;
	public static final TypeCodec4 READER = ERROR_TYPE_A;
	public static final TypeCodec4 ERROR_TYPE_B = new TypeCodec4((byte) 12);

	
	public FormattedException(final LocalizedMessage message) {
		super(message);
	}
	
	
	public FormattedException(final String typeName) {
		super(typeName);
	}
	
	
	public FormattedException(final String typeName, final Object[] args) {
		super(typeName, args);
	}
	
	
	public FormattedException(final Throwable cause, final String typeName, final Object[] args) {
		super(cause, typeName, args);
	}


	public byte getType() {
		return (byte) 2;
	}

	
}
