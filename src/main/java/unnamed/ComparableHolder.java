/*
 * Sorted entry wrapping one Comparable, handed unchanged to SortedEntry's constructor.
 */
package unnamed;

public final class ComparableHolder extends SortedEntry
{
	public final static EmptyEntry DEFAULT = new EmptyEntry((byte) 4);

	public ComparableHolder(Comparable o)
	{
		super(o);
	}
}
