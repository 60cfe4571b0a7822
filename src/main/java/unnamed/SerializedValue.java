package unnamed;

/**
 A key paired with an optional position stored in its encoded form.
 */
public final class SerializedValue extends ComparableHolder2 {

	/** Instance registration data object. */
	public static final ValueSerializer KEY = new ValueSerializer((byte) 10);

	/**
	 Creates and initializes a new value from the key and the optional position.
	 */
	public SerializedValue(MarkerValue artist, AppLocale position) {
		// The position is stored as its code string inside a SortedEntry. A null position is
		// stored as a null value, not as an empty entry.
		super(new KeyValuePair(artist,
			(position != null) ? new SortedEntry(position.toCode()) : null
		));
	}

	/** Decodes the stored position, or returns null if there is none. */
	public final AppLocale getValue() {
		// This parses the stored code each time, so it returns a new AppLocale rather than the one
		// passed in.
		return (((KeyValuePair) value).value != null)
			? AppLocale.parse((String) ((SortedEntry) ((KeyValuePair) value).value).value)
			: null;
	}

	/** The stored position read as a locale, the same as getValue. */
	public final AppLocale getLocale() {
		return getValue();
	}

	public final AppLocale locale() {
		return getValue();
	}

}
