/*
 * Value key made of three Norm values and a KeyedSortedCollection whose entries are compared in
 * order. equals requires equal norms and entries that match position by position in both key and
 * value. hashCode combines the norms' bits with the key hashes only, so keys equal under equals
 * hash alike. Class loading calls Checks.throwMessage when Norm.permissions is null.
 */
package unnamed;

public final class NormKey
{
	@Override
	public final boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}

		if (obj instanceof NormKey)
		{
			NormKey that = (NormKey)obj;

			if (this.firstNorm.equals(that.firstNorm) && this.secondNorm.equals(that.secondNorm)
					&& this.thirdNorm.equals(that.thirdNorm))
			{

				// Sizes are checked first so the loop never reads past the shorter collection.
				if (this.entries.order.size != that.entries.order.size)
				{
					return false;
				}

				for (int i = 0; i < this.entries.order.size; ++i)
				{
					if (!((MapTexture)this.entries.order.get(i))
							.equals(that.entries.order.get(i)))
					{
						return false;
					}

					if (!((Norm)this.entries.valueAt(i))
							.equals(that.entries.valueAt(i)))
					{
						return false;
					}

				}

				return true;

			}

			return false;
		}

		return false;

	}

	@Override
	public final int hashCode()
	{
		int h = this.firstNorm.bits ^ this.secondNorm.bits ^ this.thirdNorm.bits;

		int i = 0;
		for (; i < this.entries.order.size; ++i)
		{
			h ^= ((MapTexture)this.entries.order.get(i)).hashCode();
		}

		return h;
	}

	public static final TypedCodec2 CONSTANT;
	public Norm								firstNorm;
	public Norm								secondNorm;
	public Norm								thirdNorm;
	public KeyedSortedCollection						entries;

	static
	{
		CONSTANT = new TypedCodec2((byte)26);

		if (Norm.permissions != null)
		{
			new ProbingObjectMap(2, 0.75F);
		}
		else
		{
			Checks.throwMessage("Norm permissions cannot be null.");
		}

	}
	public static final TypedCodec2 CODEC = CONSTANT;

}
