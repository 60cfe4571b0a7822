/*
 * Builds a new SlotPanel on each create: kind 0 uses the given context, and every other kind
 * ignores it and uses MarkupText.dictionary.
 */
package unnamed;

public final class DecoderFactory extends TypeProvider2
{

	public final byte	kind;


	public DecoderFactory( final byte pKind )
	{
		super( (byte)8 );

		kind = pKind;
	}


	@Override
	public DelegatingWrapper create( final Context4 pContext )
	{
		switch( kind ) {
			case 0: {
				return new SlotPanel( pContext );
			}
			default: {
				return new SlotPanel( MarkupText.dictionary );
			}
		}
	}

}
