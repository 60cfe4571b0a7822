package unnamed;

public final class MapScreenFactory extends TypedFactory
{
	@Override
	public DelegatingWrapper createComponent(ViewContext context)
	{
		// Creates a MapScreen with a null second argument.
		return new MapScreen(context, null);
	}

	public MapScreenFactory(byte typeId)
	{
		super(typeId);
	}
}
