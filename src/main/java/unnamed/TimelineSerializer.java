/*
 * Type record of code 26 whose factory builds a StoreScreen for the context, bound to the tile
 * layout given at construction.
 */
package unnamed;

public final class TimelineSerializer extends TypedRecord2
{
	public final TileLayout source;

	public TimelineSerializer(TileLayout source)
	{
		super((byte) (26));

		this.source = source;
	}

	@Override
	public final DelegatingWrapper create(Context4 context)
	{
		return new StoreScreen(context, source);
	}
}
