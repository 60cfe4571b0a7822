package unnamed;

public abstract class TaggedHandle extends CoinsScreenBase
{				
	/**
	 * The tag value 0 is shared by all instances.
	 */
	public static final ChannelOp DEFAULT_TAG = new ChannelOp( ( byte )0 );	
		
	
	public TaggedHandle( final Object owner, final byte tag )
	{
		super( owner, tag );
	}
}
