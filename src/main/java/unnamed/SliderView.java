/*
 * Draws and drives a horizontal scroll thumb for the effects panel's box. applyOverlay and
 * handlePointer map the box to pixels in the same way: scroll x and visible units are scaled by
 * width over units per pixel, with zero treated as 1. A press inside the component starts a drag
 * and pushes a grab cursor, and moves during the drag shift the box's x. A release or leaving the
 * component calls onDetach, which clears the drag flags and pops the pushed cursor.
 */
package unnamed;

public final class SliderView extends ConfigProvider
{
	public final EffectsPanel view;

	public SliderView(EffectsPanel view)
	{ this.view = view; }
	
	/**
	 * This holds the last first-position argument seen by handlePointer during a drag, and -1 when
	 * idle.
	 */
	public int dragIndex = -1;
	
	public boolean dragging = false;
	
	public boolean hovered = false;
	
	/**
	 * This is the cursor pushed on the active host, kept so that it can be popped later.
	 */
	public LinkTarget highlightedItem = null;
	
	@Override
	public final void onDetach()
	{
		this.dragIndex = -1;
		this.dragging = false;
		this.hovered = false;
		
		if(this.highlightedItem != null)
		{
			MouseInput focus = ActionHandler.getActiveHost();
			if(focus != null)
			{
				focus.popCursor(this.highlightedItem);
			}
			this.highlightedItem = null;
		}
	}
	
	@Override
	public final int getPreferredWidth(int height)
	{ return 0; }
	
	/**
	 * The minimum width and preferred height are 28, while the preferred width and minimum height
	 * are 0.
	 */
	@Override
	public final int getMinWidth()
	{ return 28; }
	
	@Override
	public final int getPreferredHeight(int width) { return 28; }
	
	@Override
	public final int getMinHeight() { return 0; }
		
	@Override
	public final void applyOverlay(Canvas cj) {
	
		final int width = this.width;
		final int height = this.height;

		EffectsPanel view = this.view;
		int scrollX = (int)(view.effectsBox.x);
		int visibleUnits = view.effectsBox.toScreenUnits(width);
		int unitsPerPixel = view.effectsBox.unitsPerPixel(width);
		// Guards the divisions below against zero; handlePointer uses the same guard.
		if(unitsPerPixel == 0)
		{
			unitsPerPixel = 1;
		}
		// Example: scroll x 200, visible units 400, width 100 and 10 units per pixel give hx 2000
		// and hw 4000.
		int hx = scrollX * width / unitsPerPixel;
		int hw = visibleUnits * width / unitsPerPixel;
		
		int delegate = -15393490;
		int horz;
		
		// Hovering and dragging each mix the fill and edge colours through GameUtils.blendColors,
		// so a thumb that is both hovered and dragged gets both blends.
		if(this.hovered)
		{
			delegate = GameUtils.blendColors(0.2F, -15393490, -3407617);
			horz = GameUtils.blendColors(0.3F, -3407617, -1);
		}
		else
		{
			horz = -3407617;
		}
		
		if(this.dragging)
		{
			delegate = GameUtils.blendColors(0.2F, delegate, -3407617);
			horz = -22282;
		}
		
		// Background
		float ARC_RADIUS = 20;
		// The full-height fill is drawn first, then a strip 3 high along the top in the edge
		// colour.
		cj.drawOval(hx, 0, hw, height - 1, delegate);
		
		cj.drawOval(hx, 0, hw, 3, horz);
		
		// Left and right edges
		cj.setVisible(true);
		cj.drawArc(
				hx,
				0,
				hx + ARC_RADIUS,
				0,
				hx,
				height - 1,
				horz
		);
		cj.drawArc(
				hx + hw - ARC_RADIUS,
				0,
				hx + hw,
				0,
				hx + hw,
				height - 1,
				horz
		);
		
		cj.reset();
	}
	
	public final boolean handlePointer(
		final boolean grip, final int py,

		int fragment,
		GestureTracker re
	)
	{
		// An active gesture stops the box and consumes the event before any hit testing.
		if(re.hasActiveGesture())
			{ view.effectsBox.stop(); return true; }
		
		final int w = this.width;
		final int h2 = this.height;

		EffectsPanel panel = this.view;
		final MapHost box = panel.effectsBox;
		final int scrollX = (int)box.x;
		final int visibleUnits = box.toScreenUnits(w);
		int unitsPerPixel = panel.effectsBox.unitsPerPixel(w);
		if(unitsPerPixel == 0)
		{
			unitsPerPixel = 1;
		}
		final int pcx = scrollX * w / unitsPerPixel;
		final int pcw = w * visibleUnits / unitsPerPixel;

		if(this.dragging) {
			if(grip) {
				// Move seekbar by the pointer distance since the last event
				final MapHost trier = panel.effectsBox;
				// The pointer delta is scaled by units per pixel over visible units, converted
				// with toScreenUnits and added to scroll x; results below 0 are clamped to 0.
				final long d = trier.toScreenUnits((py - this.dragIndex) * unitsPerPixel / visibleUnits) + scrollX;
				trier.x = ((0L >= d)?0L:d);
				this.dragIndex = py;
			} else {
				// A release ends the drag through onDetach, but hovered is set again afterwards
				// and the event is still consumed.
				this.onDetach();
			}
			this.hovered = true;
			return true;
		}

		if(this.hitTestSelf(py, fragment))
		{
			this.dragIndex = py;
			this.dragging = grip;
			// hovered is true only inside the thumb span and the height; for example, pcx 20 and
			// pcw 30 cover x 20 to 49.
			this.hovered = ((py >= pcx) && (py < (pcx + pcw)) && (fragment >= 0) && (fragment < h2));
			
			LinkTarget h2d;
			if(grip) {
				h2d = ActionHandler.cursors.grabCursor();
			} else {
				h2d = null;
			}
			// The cursor is swapped only when it changes: the old one is popped before the new one
			// is pushed. Nothing changes when there is no active host.
			if(h2d != this.highlightedItem)
			{
				MouseInput focus = ActionHandler.getActiveHost();
				if(focus != null)
				{
					final LinkTarget compat = this.highlightedItem;

					if(compat != null)
						{ focus.popCursor(compat); }
					this.highlightedItem = h2d;
					if(h2d != null)
					{ 
						focus.pushCursor2(h2d);
					}
				}
			}
			
			return true;
		}
		// A pointer outside the component resets all drag state and returns false, so the event is
		// not consumed.
		this.onDetach();
		return false;
	}

	@Override
	public final boolean onDragEvent(
		final boolean pressed, final boolean reserved,
		final int px, final int py
		,GestureTracker re
	)
	{ return this.handlePointer(pressed, px, py, re); }

	@Override
	public final boolean onScroll(
		final int dir,
		final boolean over, final float preview,
		final int x, final int y
		,GestureTracker re
	)
	{ return this.handlePointer(over, x, y, re); }
}
