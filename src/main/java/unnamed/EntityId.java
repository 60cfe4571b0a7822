/*
 * An id that wraps an int, compared and hashed by that number alone, so two instances with the
 * same number are interchangeable as map keys; the constructor rejects negative values.
 */
package unnamed;

public final class EntityId
{
	public final int numericId;
	/** Writes and reads an id as its number (the lobby join request). */
	public static final EntitySerializer SERIALIZER = new EntitySerializer();

	public EntityId(int numericId)
	{
		super();

		if (numericId < 0)
		{
			Errors.illegalArgument("ID needs to be positive.");
			throw null;
		}

		this.numericId = numericId;
	}

	@Override
	public final boolean equals(Object candidate)
	{
		if (!(candidate instanceof EntityId))
		{
			return false;
		}
		else
		{
			int otherId = ((EntityId) candidate).numericId;
			return this.numericId == otherId;
		}
	}

	@Override
	public final int hashCode()
	{
		return this.numericId;
	}
}
