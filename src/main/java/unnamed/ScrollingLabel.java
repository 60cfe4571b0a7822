/*
 * Skin for a PushButtonWidget, which layout() binds and which must be set before painting or hit
 * testing. paint draws the layer for the current ActionMode, or disabledLayer when disabled, and
 * passes the time since the last state or enabled change so drawables can animate. layoutCell
 * draws a tooltip box holding the widget's text next to the button. The box moves to the other
 * side when it would pass the window's right edge, and below the button when there is too little
 * room above. All four size queries take their values from the normal-state drawable.
 */
package unnamed;

public final class ScrollingLabel implements IntPairPredicate, LayoutMetrics {
	public static final ModeDispatcher2 KEY;
	public final Drawable[] children;
	public final Drawable disabledLayer;
	public final TextMeasurer textLayout;
	public final int paddingLeft;
	public final int textX;
	public final int maxWidth;
	public final int arrowWidth;
	public final int spacing;
	public final int rightPadding;
	public final int iconWidth;
	public final int labelPadding;
	public final Drawable layerRightTop;
	public final Drawable layerRightBottom;
	public final Drawable layerLeftTop;
	public final Drawable layerLeftBottom;
	public ActionMode lastState;
	public long lastChangeTime;
	public Enabled lastEnabled;
	public PushButtonWidget layer;
	static {
		KEY = new ModeDispatcher2((byte) 16);
	}

	public ScrollingLabel(final TooltipConfig config) {
		// Layers are indexed by ActionMode ordinal: normal, rollover, pressed.
		this.children = new Drawable[3];
		this.children[0] = config.knobView0;
		this.children[1] = config.knobView1;
		this.children[2] = config.knobView2;
		this.disabledLayer = config.knobView3;
		this.textLayout = config.tooltipFont;
		this.paddingLeft = config.tooltipFontColor;
		this.textX = config.tooltipWidth;
		this.maxWidth = config.tooltipOffsetL;
		this.arrowWidth = config.tooltipOffsetR;
		this.spacing = config.tooltipPadL;
		this.rightPadding = config.tooltipPadR;
		this.iconWidth = config.tooltipPadYs;
		this.labelPadding = config.tooltipPadYl;
		this.layerRightTop = config.tooltipViewTl;
		this.layerRightBottom = config.tooltipViewTr;
		this.layerLeftTop = config.tooltipViewBl;
		this.layerLeftBottom=config.tooltipViewBr;
	}

	/**
	 * The hit area is exactly the widget's bounds, from 0 up to width and height exclusive.
	 */
	@Override
	public final boolean test(final int x, final int y) {return x>= 0 && y >= 0 && x < this.layer.width && y < this.layer.height;}

	/**
	 * The parent argument is ignored; width and height always come from children[0].
	 */
	@Override
	public final int columnWidth(final int parent) {
		return this.columnCount();
	}

	@Override
	public final int rowCount() {
		return this.children[0].getHeight();
	}

	@Override
	public final int rowHeight(final int parent) {
		return this.rowCount();
	}

	@Override
	public final int columnCount() {
		return this.children[0].getWidth();
	}

	@Override
	public final void paint(final DrawSurface painter) {
		// lastState starts null, so the first paint records the state and resets the timer. Each
		// later change of state or enabled flag restarts elapsed at 0.
		if (this.layer.state != this.lastState) {
			this.lastState = this.layer.state;
			this.lastChangeTime = painter.getTime();
		}
	
		if (this.layer.enabledState != this.lastEnabled) {
			this.lastEnabled = this.layer.enabledState;
			this.lastChangeTime = painter.getTime();
		}
	
		final int ordinal = this.lastState.ordinal();
		final int width = this.layer.width;
		final int height = this.layer.height;
		// The elapsed time since the last change goes to draw, so a drawable can animate its
		// transition.
		final long elapsed = painter.getTime() - this.lastChangeTime;
		if (this.lastEnabled != Enabled.DISABLED)
			this.children[ordinal].draw(painter, 0, 0, width, height, elapsed);
		else
			this.disabledLayer.draw(painter, 0, 0, width, height, elapsed);
	}

	@Override
	public final void layoutCell(final DrawSurface painter) {
	    // No tooltip is drawn in the normal state. In the pressed state it shows at once. On
	    // rollover it shows only after the delay has passed, and a tooltipDelay of Long.MAX_VALUE
	    // suppresses it on rollover.
	    if (this.lastState != ActionMode.NORM) 
	    	// while rolled over, the label shows only after the tooltip delay
	    	if (this.lastState != ActionMode.ROLL || AppContext.tooltipDelay < Long.MAX_VALUE && painter.getTime() - this.lastChangeTime > AppContext.tooltipDelay) {
	        final CharSequence text = this.layer.text;
	        final CharSequence label = text == null ? "" : text;
	        final CompositeWidget window = this.layer.getWindowInsets();
	        final int absoluteX = this.layer.getAbsoluteX();
	        final int absoluteY=this.layer.getAbsoluteY();
	        final int width = window.width;
	        final long elapsed = painter.getTime() - this.lastChangeTime;
	        // textX acts as the box width; the text width is that width minus spacing on the left
	        // and rightPadding on the right.
	        final int textWidth = this.textX - this.spacing - this.rightPadding;
	        final int lastIndex = this.textLayout.indexOfFromOffset(textWidth, label);
	        // The indexOfFromOffset result for the text width is used as the text block height;
	        // iconWidth and labelPadding are added around it to give the box height.
	        final int boxHeight = this.iconWidth + lastIndex + this.labelPadding;
	        boolean flipped;
	        int boxX;
	        // For example, with absoluteX 900, textX 200, arrowWidth 10 and window width 1024, the
	        // sum is 1110, which is not below 1024, so flipped is true and boxX = maxWidth - 200.
	        if (absoluteX + this.textX + this.arrowWidth < width) {
	            flipped = false;
	            boxX =this.arrowWidth;
	        }
	        else {
	            flipped = true;
	            boxX=this.maxWidth - this.textX;
	        }
	        int labelPadding;
	        final int quarter = this.layer.height / 4;
	        boolean above;
	        int boxY;
	        // For example, with a height of 40 the quarter is 10; with boxHeight 30 and absoluteY
	        // 20 the test gives 0, which is below 5, so the box goes below at boxY 30 with
	        // labelPadding as top padding.
	        if (absoluteY + quarter - boxHeight >= 5) {
	            above= true;
	            boxY = quarter - boxHeight;
	            labelPadding=this.iconWidth;
	        }
	        else {
	            above = false;
	            boxY = this.layer.height - quarter;
	            labelPadding = this.labelPadding;
	        }
	        ((above)?((flipped)?this.layerRightTop:this.layerRightBottom):((flipped)?this.layerLeftTop:this.layerLeftBottom)).draw(painter, boxX,boxY , this.textX, boxHeight, elapsed);
	        // The box drawable was picked from four by the pair (above, flipped); the text is
	        // drawn inside it, offset by spacing and by the chosen top padding.
	        this.textLayout.drawPlainLine(painter, label,this.paddingLeft,boxX+this.spacing,boxY+labelPadding,textWidth, lastIndex, FitMode.POPULAR,FitMode.POPULAR);
	    }
	}

	@Override
	public final void layout(final TextLayout2 buildListener) {
		this.layer = (PushButtonWidget) buildListener;
	}
}
