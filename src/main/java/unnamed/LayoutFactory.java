package unnamed;

/**
 * Builds a ScrollableHeaderScreen for the given layout.
 */
public final class LayoutFactory extends TypeProvider
{

	public final DiscoveryCashierAdapter	layout;


	public LayoutFactory( final DiscoveryCashierAdapter pLayout )
	{
		super( (byte)9 );

		layout = pLayout;
	}


	@Override
	public DelegatingWrapper create( final Context4 pContext )
	{
		return new ScrollableHeaderScreen( pContext, layout );
	}

}
