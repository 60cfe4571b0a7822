/*
 * A keyed text entry carrying metadata fields. Its identity rests on the key alone: equals,
 * hashCode and id all use only key, so two instances with equal keys are equal whatever their
 * other fields hold. SERIALIZER and CODEC refer to the same serializer instance.
 */
package unnamed;

public final class ServiceKey implements Identifiable {
	public static final ValueSerializer SERIALIZER = new ValueSerializer((byte) 11);
	public static final ValueSerializer CODEC = SERIALIZER;

	/**
	 * The identifier of this key.
	 */
	public TextSource key;
	public String label;
	public UpdateMark policy;
	public String host;
	public String path;
	public MapTexture header;
	public MapTexture trailer;
	public DateTime lastUsed;
	public AppLocale settings;
	/**
	 * The timestamp when this key was created.
	 */
	public DateTime createdAt;
	/**
	 * The timestamp when this key was last updated.
	 */
	public DateTime updatedAt;
	public String locale;
	/** The original text, source and translator hint that the submissions screen shows for this key. */
	public String original, source, hint;
	public ServiceKey(TextSource key) {
		this.key = key;
	}
	/**
	 * Builds the key from the marker, locale and name and sets all other metadata to null.
	 * createdAt and updatedAt each get their own new DateTime built from the same millis.
	 */
	public static ServiceKey create(MarkerValue marker, AppLocale appLocale, String name, DateTime time) {
		final TextSource source = new TextSource(marker, appLocale, name);
		final ServiceKey serviceKey = new ServiceKey(source);
		serviceKey.label = null;
		serviceKey.header = null;
		serviceKey.path = null;
		serviceKey.host = null;
		serviceKey.trailer = null;
		serviceKey.settings = null;
		serviceKey.locale = null;
		serviceKey.lastUsed = null;
		serviceKey.policy = null;
		serviceKey.createdAt = new DateTime(time.millis);
		serviceKey.updatedAt = new DateTime(time.millis);
		return serviceKey;
	}
	@Override
	public final boolean equals(Object o) {
		if (o != null) {
			if (o instanceof ServiceKey) {
				final ServiceKey other = (ServiceKey) o;
				final ComparableValueBox key = this.key;
				final TextSource otherKey = other.key;
				// Two null keys count as equal.
				return key == null ? otherKey == null : key.equals(otherKey);
			}
		}
		return false;
	}
	@Override
	public final int hashCode() {
		final ComparableValueBox key = this.key;
		// A null key hashes to 0, which stays consistent with equals treating two null keys as
		// equal.
		return key == null ? 0 : key.hashCode();
	}
	@Override
	public final ComparableValueBox id() {
		return this.key;
	}
	@Override
	public final String toString() {
		// Unlike equals and hashCode, this method reads key without a null check, so a null key
		// throws a NullPointerException here.
		return this.key.getText();
	}
}
