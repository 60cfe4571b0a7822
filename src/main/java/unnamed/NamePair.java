/*
 * An immutable pair of a key string and a value string.
 */
package unnamed;

public final class NamePair {

	public final String key, value;

	public NamePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
