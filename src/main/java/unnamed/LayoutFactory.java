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

	/** A horizontal gap of the given width between the parts of a row. */
	public static RadialProgressView gap( final int width )
	{
		return UiFactory.hgap( width );
	}

	/** The content stretched across the free width of its row, vertically centred. */
	public static AlignedLayout expand( final Content content )
	{
		return UiFactory.fill( content );
	}

}
