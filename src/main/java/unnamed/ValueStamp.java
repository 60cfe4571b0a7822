/*
 * Immutable pair of a comparable key and a long timestamp.
 */
package unnamed;

public final class ValueStamp
{
	public final ComparableValue key;
	public final long timestamp;

	public ValueStamp(ComparableValue key, long timestamp)
	{
		this.key = key;
		this.timestamp = timestamp;
	}
}
