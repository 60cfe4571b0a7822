/*
 * Pairs a key with a span (start, length) and a text. Equality and hashing rest on the key alone,
 * through equals and its id, while toString gives the text as translated by Localizer.
 */
package unnamed;

public final class LocalizedText implements UpdateCallback {

	public UnsignedByte key;
	public int start;
	public int length;
	public String text;

	/**
	 * Returns the key.
	 *
	 * @return the key.
	 */
	public final UnsignedByte getKey() {
		return this.key;
	}

	@Override
	public Object getValue() {
		return this.key;
	}

	@Override
	public final boolean equals(Object o) {
		if (o != null && (o instanceof LocalizedText)) {
			return this.key.equals(((LocalizedText) o).key);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.key.id;
	}

	@Override
	public final String toString() {
		return Localizer.logger.translate(text);
	}

}
