package unnamed;

/** The JSON element types. */
public enum JsonType {
	/**
	 * The possible kinds of a JSON element.
	 */
	OBJECT,
	ARRAY,
	BOOLEAN,
	NUMBER,
	STRING,
	NULL
}
