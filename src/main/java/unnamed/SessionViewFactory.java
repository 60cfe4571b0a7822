package unnamed;

/**
 * Builds a KeyboardScreen with the stored builder under type code 24.
 */
public final class SessionViewFactory extends ByteCodedType
{
	public final GridLayoutBuilder builder;

	public SessionViewFactory(GridLayoutBuilder builder)
	{
		super((byte) 24);

		this.builder = builder;
	}

	@Override
	public DelegatingWrapper create(Context4 context)
	{
		return new KeyboardScreen(context, builder);
	}
}
