/*
 * Returns NoOpElement.PLACEHOLDER_INFO from every get call and holds no state.
 */
package unnamed;

public final class StyleProvider implements ActionSupplier
{
	@Override
	public final ModeDispatcher2 get()
	{
		return NoOpElement.PLACEHOLDER_INFO;
	}
	
	public StyleProvider()
	{
		super();
	}
}
