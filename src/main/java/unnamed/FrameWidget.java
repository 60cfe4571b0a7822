/*
 * Layout wrapper that passes 2 for each of its four spacing arguments. It paints a full-size
 * rectangle, then an inner rectangle inset by 3 pixels for shapes 0 and 1 only, and then the
 * content.
 */
package unnamed;

public final class FrameWidget extends LayoutBase
{
	public final byte shape;

	public FrameWidget(Content content, byte shape)
	{
		super(EmptyLayout.INSTANCE, content, 2, 2, 2, 2);
		this.shape = shape;
	}

	@Override
	public final void paint(Canvas g)
	{
		switch(shape)
		{
		case 1 :
			g.drawRect(0, 0, width, height, 0x40000000);
			g.drawRect(3, 3, width - 6, height - 6, -13619152);
			super.paint(g);
			break;
		case 0 :
			g.drawRect(0, 0, width, height, 0x40000000);
			g.drawRect(3, 3, width - 6, height - 6, -13619152);
			super.paint(g);
			break;
		default :
			g.drawRect(0, 0, width, height, 0x40000000);
			super.paint(g);
			break;
		}
	}
}
