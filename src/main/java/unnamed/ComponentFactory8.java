/*
 * Factory that builds a Panel2 of kind 1 for the context. Kind 0 and every other value take this
 * same path.
 */
package unnamed;

public final class ComponentFactory8 extends ByteCodedType
{
	public final byte kind;

	public ComponentFactory8(byte kind)
	{
		super((byte) 6);

		this.kind = kind;
	}

	@Override
	public final DelegatingWrapper create(Context4 context)
	{
		switch (kind)
		{
		case 0:
		default:
			return new Panel2(context, (byte) 1);
		}
	}
}
