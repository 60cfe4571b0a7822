package unnamed;

public final class ChildFactory extends ByteCodedType
{
	@Override
	public DelegatingWrapper create(Context4 context)
	{
		// Each call returns a new ProviderAbility with no recorder, as ReaderFactory3 builds it for
		// the same type code with one.
		return new ProviderAbility(context, null);
	}

	public ChildFactory(byte id)
	{
		super(id);
	}
}
