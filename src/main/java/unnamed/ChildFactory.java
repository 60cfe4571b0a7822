package unnamed;

public final class ChildFactory extends ByteCodedType
{
	@Override
	public DelegatingWrapper create(Context4 context)
	{
		// Each call returns a new ChildState with no parent state.
		return new ChildState(context, null);
	}

	public ChildFactory(byte id)
	{
		super(id);
	}
}
