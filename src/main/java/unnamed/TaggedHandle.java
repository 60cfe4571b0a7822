package unnamed;

public abstract class TaggedHandle extends CoinsScreenBase
{				
	/**
	 * The tag value 0 is shared by all instances.
	 */
	public static final ChannelOp DEFAULT_TAG = new ChannelOp( ( byte )0 );	
		
	
	/**
	 * The column of rows the handle shows, the ranking handler that edits those rows, and the key
	 * a row list is reset to after an edit (RankingHelpHandler reads all three through the base
	 * type; ContainerNode, the one handle kind, shows the column as its content).
	 */
	public BoxLayoutPanel container;
	public RankingHelpHandler style;

	public static final MultiTypeHandler DEFAULT_SPEC = new MultiTypeHandler((byte) 12);

	public TaggedHandle( final Object owner, final byte tag )
	{
		super( owner, tag );
	}
}
