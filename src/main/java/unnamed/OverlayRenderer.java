/*
 * Draws a hover tooltip for the HoverTextNode bound through layout. Its sizes, font and four
 * corner backgrounds are read once from the TooltipStyle that the theme returns for KEY. Each
 * layoutCell call updates whether the tooltip is shown and when its delay started. Once
 * AppContext.tooltipDelay has passed, it places a box beside the anchor point, flipping it
 * sideways or vertically when needed, and draws the background and the text. The grid queries all
 * report zero.
 */
package unnamed;

public final class OverlayRenderer implements LayoutMetrics, NodeMarker {
//--------------------------------------------------------------------------------------------------
	public HoverTextNode target;
//--------------------------------------------------------------------------------------------------
	public final TextMeasurer renderer;
	/**
	 * height holds the style's scale value and is used only in the x position of a box flipped to
	 * the left.
	 */
	public final int padding, width, height, gap;
	public final int margin, textX, topInset, bottomInset;
	public final Drawable iconTopRight, iconTopLeft,
	iconBottomRight, iconBottomLeft;
//--------------------------------------------------------------------------------------------------
	public int offsetX, offsetY;
//--------------------------------------------------------------------------------------------------
	public long startTime;
//--------------------------------------------------------------------------------------------------
	public boolean visible;
//--------------------------------------------------------------------------------------------------
	@Override
	public final void layout(TextLayout2 bounds) { target = (HoverTextNode) bounds; }
//--------------------------------------------------------------------------------------------------
	@Override
	public final int columnCount() { return 0; }
//--------------------------------------------------------------------------------------------------
	@Override
	public final void layoutCell(DrawSurface dc) {
		// A delay of Long.MAX_VALUE turns tooltips off entirely.
		if (AppContext.tooltipDelay < Long.MAX_VALUE) {
			if (target.persistent) {
				visible = true;
				// Back-dating the start by delay + 1 makes the elapsed time already exceed the
				// delay, so a persistent target's text is drawn at once.
				startTime = dc.getTime() - AppContext.tooltipDelay - 1;
			}
			else if (((target.pendingHover && !target.interactive) != visible)) {
				// startTime changes only when visibility changes. If hoverStartTime is set, the
				// start is back-dated by the whole delay, so the text appears as soon as the clock
				// advances; otherwise the full delay must pass.
				visible = target.pendingHover && !target.interactive;
				startTime = dc.getTime()
				- ((target.hoverStartTime != Long.MAX_VALUE) ? AppContext.tooltipDelay : 0);
			}
		}
		else {
			visible = false;
		}
		if (visible) {
			boolean flag1 = ((dc.getTime() - startTime) > AppContext.tooltipDelay);
			// While a hover is pending, the box anchors at the hover point; otherwise it anchors
			// at the target's centre.
			offsetX = (target.pendingHover) ? target.hoverX : target.width / 2;
			offsetY = (target.pendingHover) ? target.hoverY : target.height / 2;
			if (flag1) {
				CharSequence text = target.text != null ? target.text
				: "";
				CompositeWidget dim = target.getWindowHandle();
				int x = target.computeScreenX(0, 0) + offsetX,
				y = target.computeScreenY(0, 0) + offsetY, w = dim.width;
				// A vertical gap of 46 applies once hoverStartTime is set, and no gap otherwise.
				int alpha = target.hoverStartTime != Long.MAX_VALUE
				? 46 : 0;
				long time = dc.getTime() - startTime;
				// The text area is the style width minus both paddings. indexOfFromOffset's result
				// for that area is used as the text height, and the box height adds both insets to
				// it.
				int maxW = width - margin - gap,
				lim1 = renderer.indexOfFromOffset(maxW, text),
				height1 = lim1 + topInset + bottomInset;
				// flip to the left when the box would leave the window; place it above when there is room
				boolean side = (x + width + padding) >= w,
				below = (y - height1) >= 5;
				// Example: in an 800-wide window, x = 700 with width 150 and padding 10 gives 860,
				// so the box flips to the left.
				int pX = (side) ? offsetX + height - width
				: offsetX + padding,
				pY = (below) ? offsetY - height1 - alpha :
				GameUtils2.scaleInt(alpha, 110, 100, offsetY);
				// When below is true, the box goes above the anchor. The drawable is picked from
				// the four by below and by side.
				Drawable view = (below) ? ((side) ?
				iconTopRight : iconBottomRight) : ((side) ?
				iconTopLeft : iconBottomLeft);
				view.drawAt(dc, pX, pY, width, height1, time);
				renderer.drawPlainLine(dc, text, textX,
				pX + margin, pY + ((below) ? topInset : bottomInset), maxW,
				lim1, Justification.POPULAR, Justification.POPULAR);
			}
		}
	}
//--------------------------------------------------------------------------------------------------
	@Override
	public final int columnWidth(int index) { return 0; }
//--------------------------------------------------------------------------------------------------
	@Override
	public final int rowCount() { return 0; }
//--------------------------------------------------------------------------------------------------
	@Override
	public final int rowHeight(int index) { return 0; }
//--------------------------------------------------------------------------------------------------
	@Override
	public final void paint(DrawSurface canvas) {
	}
//--------------------------------------------------------------------------------------------------
	public OverlayRenderer(ThemeFactory colorScheme) {
		TooltipStyle result = (TooltipStyle)
		colorScheme.lookupProvider(KEY);
		renderer = result.font;
		textX = result.textX;
		width = result.width;
		height = result.scale;
		padding = result.offsetLeft;
		margin = result.padLeft;
		gap = result.padRight;
		topInset = result.offsetRight;
		bottomInset = result.padTop;
		iconTopRight = result.topLeftView;
		iconBottomRight = result.topRightView;
		iconTopLeft = result.bottomRightView;
		iconBottomLeft = result.bottomLeftView;
	}
//--------------------------------------------------------------------------------------------------
	public final boolean isValidPosition(int x, int y) {
		// True only for points inside the target, with width and height as exclusive bounds.
		return !(x < 0 || y < 0 || x >= target.width || y >= target.height);
	}
//--------------------------------------------------------------------------------------------------
	public static final ModeDispatcher2 KEY =
	new ModeDispatcher2((byte) 16);
//--------------------------------------------------------------------------------------------------
}
