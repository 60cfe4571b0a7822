package unnamed;

public final class EntityId
{
	public final int numericId;

	public EntityId(int numericId)
	{
		super();

		// Zero is accepted; only negative ids are rejected.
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
