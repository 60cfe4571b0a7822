/*
 * Screen node whose key CHANNEL_OP is also named TYPE; the constructor sets none of the widget
 * fields, so getContent returns null until rootNode is assigned.
 */
package unnamed;

public final class SettingsNode extends CoinsScreenBase
{

	public static final ChannelOp	CHANNEL_OP	= new ChannelOp( (byte)14 );
	public static final ChannelOp TYPE = CHANNEL_OP;

	public TextWidget2		headerLabel;

	public SelectionPanel	footerLabel;

	public ModeRenderer		valueField;

	public TextWidget2		actionButton;

	public BoxLayoutPanel	rootNode;


	public SettingsNode( final Object pOwner, final byte pKind )
	{
		super( pOwner, pKind );
	}


	@Override
	public Content getContent()
	{
		return rootNode;
	}

}
