/*
 * Screen base for painters: subclasses implement drawItem, and construction passes straight to
 * CoinsScreenBase.
 */
package unnamed;

public abstract class AbstractPainter extends CoinsScreenBase
{
	public static final ComponentFactory5 TYPE = new ComponentFactory5((byte) 29);

	public abstract void drawItem(Session canvas, Category g, int paintMode);


	public AbstractPainter(Object env, byte size) {
		super(env, size);
	}
}
