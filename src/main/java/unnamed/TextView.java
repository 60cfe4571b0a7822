/*
 * Measures and paints a push button's label over a state-dependent background taken from the
 * owning layer. layout binds the model, which test, the size methods and paint all read. The
 * preferred width and height are the larger of the first background's minimum and the label's
 * measured size plus insets. paint restarts the animation clock on any state or enabled change,
 * then picks the drawable, offsets and text measurer for that state. It wraps the label to the
 * inner width and draws it centred.
 */
package unnamed;

public final class TextView implements IntPairPredicate
{
	public PushState model;
	
	// Cache StateID/Enabled to detect state-changes
	public RollType lastState;
	public Enabled lastEnabled;
	
	// The time when mode or enabled last changed
	public long stateTime;
	
	public final CanvasLayer owner;
	// text rendering cache
	public CharSequence cachedText;
	public String cachedKey;
	public int cachedWidth;
	
	public TextView(final CanvasLayer owner)
	{
		this.owner = owner;
		
		this.cachedText = null;
		this.cachedKey = null;
		// MIN_VALUE does not match any real inner width, so the first paint always lays out the
		// text.
		this.cachedWidth = Integer.MIN_VALUE;
	}
	
	@Override
	public final boolean test(final int x, final int y)
	{ return (x >= 0) && (y >= 0) && (x < this.model.width) && (y < this.model.height); }

	@Override
	public final void layoutCell(DrawSurface canvas)
	{ }

	@Override
	public final int columnWidth(int y)
	{ return this.columnCount(); }

	@Override
	public final int rowHeight(int x)
	{ return this.rowCount(); }

	@Override
	public final int columnCount()
	{
		final CanvasLayer z = this.owner;
		Insets2 t = z.clip;
		Drawable c = z.matrices[0];
		
		int preferredWIdth = c.getMinWidth();
			
		PushState a = this.model;
		String m = a.label;
		if(m != null)
		{
			int size = z.xMap.measureWidth(m) + t.left + t.right;

			// Example: text 60 wide with insets 4 and 4 gives 68, which wins over any smaller
			// background minimum.
			if(size > preferredWIdth) return size;
		}
		return preferredWIdth;
	}

	@Override
	public final int rowCount()
	{
		final CanvasLayer z = this.owner;
		Insets2 t = z.clip;
		
		Drawable c = z.matrices[0];
		
		int preferredHeight = c.getMinHeight();
		
		PushState a = this.model;
		String m = a.label;
		if(m != null)
		{
			int size = z.xMap.measureLength(m) + t.top + t.bottom;
			
			if(size > preferredHeight) { return size; }
		}
		return preferredHeight;
	}

	@Override
	public final void layout(TextLayout2 w)
	{
		this.model = (PushState) w;
	}
	
	@Override
	public final void paint(final DrawSurface cj)
	{
			final CanvasLayer z = this.owner;
			Insets2 rt = z.clip;
			BoxSize[] gs = z.sources;
			int[] numbers = z.offsets;
			TextMeasurer font = z.xMap;
			
			// Make sure we have calculated the currently applicable settings
			{
				if(this.model.state != this.lastState)
				{
					this.lastState = this.model.state;
					this.stateTime = cj.getTime();
				}
				
				if(this.model.enabledState != this.lastEnabled)
				{
					this.lastEnabled = this.model.enabledState;
					this.stateTime = cj.getTime();
				}
			}
			
			{
				int ordinal = this.lastState.ordinal();
				PushState a = this.model;
				int width = a.width;
				int height = a.height;
				
				long animTime = cj.getTime() - this.stateTime;
				
				BoxSize g1;
				int numIndex;
				int offsetX;
				TextMeasurer c1;
				
				// A disabled button uses the layer's start drawable, index 3 of the offset arrays
				// and the yMap measurer. Otherwise the state ordinal selects all of them and xMap
				// is used.
				if(this.lastEnabled != Enabled.DISABLED)
				{
					Drawable g = z.matrices[ordinal];
					g.draw(cj, 0, 0, width, height, animTime);
					numIndex = numbers[ordinal];
					g1 = gs[ordinal];
					offsetX = g1.offsetX;
					c1 = font;
				}
				else
				{
					Drawable g = z.start;
					g.draw(cj, 0, 0, width, height, animTime);
					c1 = z.yMap;
					numIndex = numbers[3];
					g1 = gs[3];
					offsetX = g1.offsetX;
				}
				int offsetY = g1.offsetY;
				
				// The inner box excludes the insets; for example, width 100 with side insets 5 and
				// 5 leaves 90 for the text.
				int width2 = width - (rt.left + rt.right);
				int height2 = height - (rt.top + rt.bottom);
				
				// Re-layout the text when the label or the available width changed
				String m = a.label;
				// This is a reference comparison, so an equal but separate String instance also
				// triggers a new layout.
				if(this.cachedKey != m || this.cachedWidth != width2)
				{
					this.cachedKey = m;
					this.cachedWidth = width2;
					
					// The layout is always measured with xMap, even when the disabled measurer
					// draws it.
					this.cachedText = TextLayoutUtils.layoutText(font, m, width2);
				}
				
				CharSequence text = this.cachedText;
				// When layoutText returns null, only the background is drawn.
				if(text != null)
				{
					FitMode ax, ay;
					ax = ay = Justification.CENTRED;
					c1.drawPlainLine(cj, text, numIndex, offsetX + rt.left, offsetY + rt.top, width2, height2, ax, ay);
				}
			}
	}
	
}
