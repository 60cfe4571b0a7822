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

	/**
	 * A factory known only by its type byte (ProviderAbility.DEFAULT), with no layout: its presenters
	 * are built by the type's own factories (CombatStanceStateFactory, ReaderFactory3).
	 */
	public LayoutFactory( final byte type )
	{
		super( type );

		layout = null;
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

	/**
	 * A text field of a row kept at its row count, as the setup screen shows its game feed
	 * (AppHelpers.createPagedLayout).
	 */
	public static SizeLimitedWrapper label( final TextFieldHolder text )
	{
		return AppHelpers.createPagedLayout( text );
	}

	/** One cell of a row: the content at the left, vertically centred. */
	public static AlignedLayout cell( final Element2 content )
	{
		return UiFactory.createLeftMiddleBox( content );
	}

	/** The content drawn in the given colour (ARGB), as a row's dimmed second label. */
	public static ColorBox withColor( final int color, final Element2 content )
	{
		return UiFactory.createColorBox( color, content );
	}

}
