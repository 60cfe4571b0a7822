/*
 * Pairs a translatable name with an unsigned-byte key. Equality and hash use the key alone, so
 * entries with equal keys but different names are equal; toString shows the translated name.
 */
package unnamed;

public final class LocalizedKey implements UpdateCallback {

	public static final TaggedValueCodec3 SERIALIZER = new TaggedValueCodec3(
		(byte)(15)
	);


	public String name;

	public UnsignedByte key;


	public final UnsignedByte getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		return this.key;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null || !(obj instanceof LocalizedKey)) {
			return false;
		}

		final LocalizedKey other = (LocalizedKey)(obj);
		return this.key.equals(other.key);
	}

	@Override
	public final int hashCode() {
		return this.key.value;
	}

	@Override
	public final String toString() {
		return Localizer.logger.translate(this.name);
	}

}
