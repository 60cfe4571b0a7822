/*
 * Abstract CoinsScreenBase subclass that only forwards its constructor arguments and holds one
 * shared ComponentFactory2 constant.
 */
package unnamed;

public abstract class BaseHandler extends CoinsScreenBase
{
	public static final ComponentFactory2 CONSTANT;

	static
	{
		CONSTANT = new ComponentFactory2((byte)18);
	}

	public BaseHandler(Object root, byte dummy)
	{
		super(root, dummy);
	}

}
