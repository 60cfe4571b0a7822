/*
 * Adds no behaviour of its own; the constructor only forwards its three arguments to the base
 * class.
 */
package unnamed;

public final class ControllerStub extends RenderSessionBase implements Drawable2, DiscussionClient
{
	public ControllerStub(ChainedSource registry, SecretKey nullModel, Drawable2 cache)
	{
		super(registry, nullModel, cache);
	}
}
