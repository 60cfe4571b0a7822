/*
 * Pairs a kind with creating a SceneRenderer from the given resolver and a null second argument.
 */
package unnamed;

public final class ChartPainterFactory extends TypeProvider
{
	public ChartPainterFactory(byte kind)
	{
		super(kind);
	}

	@Override final public DelegatingWrapper create(Context4 resolver)
	{
		return new SceneRenderer(resolver, null);
	}
}
