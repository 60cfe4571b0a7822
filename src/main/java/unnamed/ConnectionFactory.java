/*
 * Keeps a TileLayout and, on each create call, builds a new AudioDataOptions from the given
 * context and that layout.
 */
package unnamed;

public final class ConnectionFactory extends TypeProvider
{

	public final TileLayout	source;


	public ConnectionFactory( final TileLayout pSource )
	{
		super( (byte)28 );

		source = pSource;
	}


	@Override
	public DelegatingWrapper create( final Context4 pContext )
	{
		return new AudioDataOptions( pContext, source );
	}

}
