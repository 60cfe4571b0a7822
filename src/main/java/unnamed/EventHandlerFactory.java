/*
 * Builds a ProductPanel for a given context and passes it the ActionHandler held since
 * construction; the superclass gets code 27.
 */
package unnamed;

public final class EventHandlerFactory extends TypeProvider2
{
	public final ActionHandler session;

	public EventHandlerFactory(ActionHandler session)
	{
		super((byte) 27);
		this.session = session;
	}

	@Override
	public final DelegatingWrapper create(Context4 snake)
	{
		return new ProductPanel(snake, this.session);
	}
}
