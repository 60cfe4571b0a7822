/*
 * Creates a SelectionView on the given context for its type byte.
 */
package unnamed;

public final class SelectionFactory2 extends TypeSelector
{
	@Override
	public final DelegatingWrapper create(Context4 yy)
	{	
		return new SelectionView(yy, null);  
	}

	public SelectionFactory2(byte val)
	{
		super(val);
	}
}
