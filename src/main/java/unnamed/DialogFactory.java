/*
 * Type provider of code 20 that builds a WelcomeScreen for each context, bound to the grid layout
 * builder given at construction.
 */
package unnamed;

public final class DialogFactory extends TypeProvider2
{
	public final GridLayoutBuilder host;

	public DialogFactory(GridLayoutBuilder host)
	{
		super((byte) (20));

		this.host = host;
	}

	@Override
	public final DelegatingWrapper create(Context4 context)
	{
		return new WelcomeScreen(context, host);
	}
}
