/*
 * Immutable two-object pair, compared component by component through GameUtils.objectsEqual.
 */
package unnamed;

public class Pair
{
	public final Object	first;

	public final Object	second;

	public Pair(Object first, Object second)
	{
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj instanceof Pair)
		{

			Pair that = (Pair)obj;
			return GameUtils.objectsEqual(this.first, that.first)
					&& GameUtils.objectsEqual(this.second, that.second);
		}

		return false;

	}

	@Override
	public final int hashCode()
	{
		// XOR with null counted as 0 makes (a, b) and (b, a) hash alike, and (a, a) hash to 0.
		int h = (this.first != null ? this.first.hashCode() : 0)
				^ (this.second != null ? this.second.hashCode() : 0);
		return h;

	}

}
