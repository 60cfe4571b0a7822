/*
 * Wraps one drawable child and passes size queries and drawing to it. Kind 0, built from a
 * Drawable, draws inside a canvas layer. Kind 1, built from a MarginWrapper, draws the child only
 * while bDisplayChild is true, and it starts false. Every size query returns 0 while there is no
 * child.
 */
package unnamed;

public final class FilterWrapper extends BaseWrapper 
{
	public FilterWrapper(Drawable pCmp)
	{
		super();
		kind = 0;
		// Calls super.setChild, because this class's own override always throws.
		super.setChild(pCmp);
		bDisplayChild = true;
	}

	public FilterWrapper(MarginWrapper b)
	{	
		super();
		kind = 1;
		super.setChild(b);
		// Starts hidden; setting bDisplayChild later makes draw show the child.
		bDisplayChild = false;
	}

	@Override
	public final int widthFor(int i)	
	{
		switch(kind)
		{
			default:
				final Drawable p = this.child;
				// Both kinds forward to the child in the same way.
				if(p != null)
					return p.getStart(i);
			break;
			case 0:
				final Drawable c = this.child;
				if(c != null)
					return c.getStart(i);
			break;
		}
		return 0;
	}

	@Override
	public final int getWidth()	
	{
		final Drawable cmp;	
		switch(kind)
		{
			default:
				cmp = child;
				return cmp != null ? cmp.getEnd() : 0;
			case 0:
				cmp = child;
				return cmp != null ? cmp.getEnd() : 0;
		}
	}

	@Override
	public final int heightFor(int i)
	{
		switch(kind)
		{
			default:
				final Drawable p = this.child;
				return p != null ? p.getLeft(i) : 0;
			case 0:
				final Drawable c = this.child;
				return c != null ? c.getLeft(i) : 0;
		}
	}
	@Override
	public final void setChild(Drawable pFilter)
	{
		// Every call throws NullPointerException, so the child can only be set through the
		// constructors.
		switch(kind)
		{
			default:
				throw null;
			case 0:
				throw null;
		}
	}
	@Override
	public final int getHeight()
	{
		switch(kind)
		{
			default:
				final Drawable c = this.child;
				return c != null ? c.getRight() : 0;
			case 0:
				final Drawable c1 = this.child;
				return c1 != null ? c1.getRight() : 0;
		}
	}
	
	@Override
	public final void draw(Canvas3 pCanvas,
		int left, int y, int width, int lockStart, long time)
	{
		
		final Drawable comp;
		
		switch(kind)
		{
			default:
			
				// In other kinds, bDisplayChild alone decides whether anything is drawn.
				if(bDisplayChild)
				{
					comp = this.child;
					if(comp != null)
						comp.draw (pCanvas, left, y, width, lockStart, time);
				}
			break;
			case 0:
				comp = this.child;
				if(comp != null)
				{
					// Scale is set before the child draws and the layer is ended after it;
					// roundness and restoreState are paired only when bDisplayChild is true.
					pCanvas.setScale(0.0F);
					if(bDisplayChild)
						pCanvas.setRoundness(0.0f);
					comp.draw (pCanvas, left, y, width, lockStart, time);
					if(bDisplayChild)
						pCanvas.restoreState();
					pCanvas.endLayer();
				}
			break;
		}
	}

	public final byte kind;
	/**
	 * Public and mutable, so callers can toggle drawing after construction.
	 */
	public boolean bDisplayChild;
}
