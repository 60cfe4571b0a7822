/*
 * Creates an OfficialEventsPanel for the context under type code 0x1b, whatever the stored type
 * byte.
 */
package unnamed;

public final class EventsPanelFactory extends TypeSelector
{
	public final byte type;

	public EventsPanelFactory(byte type)
	{
		super((byte) 0x1b);

		this.type = type;
	}

	@Override
	public DelegatingWrapper create(Context4 context)
	{
		switch (type)
		{
			case 0:
				return new OfficialEventsPanel(context);
			default:
				return new OfficialEventsPanel(context);
		}
	}
}
