package unnamed;

public final class TransformedCursor extends Buffer2
{
	public TransformedCursor(ThemeEntry node, Buffer2 child)
	{
		// Wraps the child together with the node in one binding passed to the superclass.
		super(null, new NodeBinding(node, child));
	}
}
