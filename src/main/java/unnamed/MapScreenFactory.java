/*
 * Creates a MapScreen for the context, passing null, under the given type id.
 */
package unnamed;

public final class MapScreenFactory extends TypedRecord2
{
	@Override
	public DelegatingWrapper create(Context4 context)
	{
		return new MapScreen(context, null);
	}

	public MapScreenFactory(byte typeId)
	{
		super(typeId);
	}
}
