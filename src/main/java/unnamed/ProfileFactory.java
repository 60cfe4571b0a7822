/*
 * Builds a RemoveContentPanel2 for a given context and passes it the GridLayoutBuilder held since
 * construction; the superclass gets code 5.
 */
package unnamed;

public final class ProfileFactory extends ByteCodedType
{
	public final GridLayoutBuilder provider;

	public ProfileFactory(GridLayoutBuilder provider)
	{
		super((byte) 5);
		this.provider = provider;
	}

	@Override
	public final DelegatingWrapper create(Context4 snake)
	{
		return new RemoveContentPanel2(snake, this.provider);
	}
}
