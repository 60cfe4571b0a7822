/*
 * Picture proxy with a null first argument that forwards to a SwitchingSink pairing the theme
 * entry with the child proxy.
 */
package unnamed;

public final class TransformedCursor extends PictureProxy
{
	public TransformedCursor(ThemeEntry node, PictureProxy child)
	{
		super(null, new SwitchingSink(node, child));
	}
}
