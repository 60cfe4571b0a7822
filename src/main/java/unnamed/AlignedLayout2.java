/*
 * Measures and paints a button-style control that may have an icon (the node's callback), a label,
 * both or neither, using the styles in a StyledTextConfig. layout() binds the node, and it must
 * run before test, the size queries or paint, because all of them read node. The preferred height
 * and width are each the largest of the state-0 background size, the padded content size and the
 * bottomBorder size. paint watches for changes of the visual state and the enabled state and
 * resets stateSince on each change, so the per-state drawables get the time elapsed since the last
 * change.
 */
package unnamed;

public final class AlignedLayout2 implements IntPairPredicate {
	/**
	 * The layout configuration data used by this layout.
	 */
	public final StyledTextConfig layout;
	/**
	 * The host component that this layout is bound to.
	 */
	public PushButtonControl node;
	/**
	 * The last known visual state of the host, used to detect state transitions.
	 */
	public ScrollMode state;
	/**
	 * The last known enabled state, used to detect state transitions.
	 */
	public Enabled enabled;
	/**
	 * The time at which the current state or enabled state was entered.
	 * Used as the base time for the elapsed time passed to the drawables.
	 */
	public long stateSince;
	public AlignedLayout2(StyledTextConfig layout) {
		this.layout = layout;
	}
	/**
	 * Checks whether the specified coordinates fall within the bounds of the host component.
	 * 
	 * @param x The horizontal coordinate.
	 * @param y The vertical coordinate.
	 * @return {@code true} if the coordinates are within the host's dimensions, otherwise {@code false}.
	 */
	@Override
	public final boolean test(int x, int y) {
		// Negative coordinates are rejected first. Width and height are exclusive upper bounds:
		// with width 40, x 39 is inside and x 40 is outside.
		if (x < 0 || y < 0)
			return false;

		final ViewComponent node;
		if (x >= (node = this.node).width || y >= node.height)
			return false;

		return true;
	}
	@Override
	public final int columnWidth(int column) {
		// The column index is ignored and the preferred width from columnCount is returned.
		// rowHeight works the same way with rowCount, which despite its name returns the preferred
		// height.
		return this.columnCount();
	}
	@Override
	public final int rowCount() {
		final StyledTextConfig layout = this.layout;
		final TextMeasurer font = layout.font;
		final LabelPosition alignment = layout.shadow;
		final Insets2 insets = layout.padding;
		final Drawable background = layout.backgrounds[0];
		// The state-0 background height is the starting minimum, and content can only raise it.
		int height = background.getHeight();

		final PushButtonControl node = this.node;
		final MarginWrapper callback = node.callback;
		final String label = node.label;
		if (callback != null) {
			if (label != null) {
				switch (alignment.ordinal()) {
					case 0, 1, 2, 3, 4, 5: {
						final int i0 = callback.getHeight();
						final int textHeight = font.measureLength(label);
						// In side-by-side layouts the content height is the taller of the icon and
						// the measured label, plus top and bottom padding. For example, icon 16,
						// text 20 and padding 4 and 4 give 28.
						final int i1 = insets.top + (i0 <= textHeight ? textHeight : i0) + insets.bottom;
						if (i1 > height) height = i1;
						break;
					}
					// Ordinals 6 and 7 are not measured here. They are reported through
					// Errors.throwMessage, and the result is 0 if that call returns.
					case 6, 7:
						Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", alignment));
						return 0;
					default:
						Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", alignment));
						return 0;
				}
			} else {
				final int iconHeight = insets.top + callback.getHeight() + insets.bottom;
				if (iconHeight > height)
					height = iconHeight;
			}
		} else {
			if (label != null) {
				final int i0 = insets.top + font.measureLength(label) + insets.bottom;
				if (i0 > height) height = i0;
			}
		}
		// The bottomBorder height acts as a floor on the result.
		final int i2 = layout.bottomBorder.height;
		return i2 > height ? i2 : height;
	}
	@Override
	public final int rowHeight(int row) {
		return this.rowCount();
	}
	@Override
	public final int columnCount() {
		final StyledTextConfig layout = this.layout;
		final TextMeasurer font = layout.font;
		final LabelPosition alignment = layout.shadow;
		final Insets2 insets = layout.padding;
		final Drawable background = layout.backgrounds[0];
		int width = background.getWidth();

		final PushButtonControl node = this.node;
		final MarginWrapper callback = node.callback;
		final String label = node.label;
		if (callback != null) {
			if (label != null) {
				switch (alignment.ordinal()) {
					case 0, 1, 2, 3, 4, 5: {
						// The side-by-side width adds left padding, icon width, the gap value, the
						// font's countWords result for the label and right padding. For example,
						// 4+16+3+50+4 gives 77.
						int i0 = insets.left + callback.getWidth() + layout.gapping.value + font.countWords(label) + insets.right;
						if (i0 > width) width = i0;
						break;
					}
					case 6, 7:
						Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", alignment));
						return 0;
					default:
						Errors.throwMessage(UiUtils.appendObject("Alignment not implemented: ", alignment));
						return 0;
				}
			} else {
				final int i0 = insets.left + callback.getWidth() + insets.right;
				if (i0 > width) width = i0;
			}
		} else {
			if (label != null) {
				final int i0 = insets.left + font.countWords(label) + insets.right;
				if (i0 > width) width = i0;
			}
		}
		// The bottomBorder width acts as a floor on the width in the same way.
		final int i1 = layout.bottomBorder.width;
		return i1 > width ? i1 : width;
	}
	@Override
	public final void paint(DrawSurface g) {
		final StyledTextConfig layout = this.layout;

		final LabelPosition alignment = layout.shadow;
		final IntOption dropShadowStyle = layout.gapping;
		final Insets2 insets = layout.padding;

		final ScrollMode currentState = this.node.state;
		// Both checks write stateSince, so whichever of the visual or enabled state changed last
		// restarts the elapsed-time clock.
		if (currentState != this.state) {
			this.state = currentState;
			this.stateSince = g.getTime();
		}

		final Enabled enabled = this.node.enabledState;
		if (enabled != this.enabled) {
			this.enabled = enabled;
			this.stateSince = g.getTime();
		}
		// The state ordinal indexes backgrounds, widths and borders, so each array needs an entry
		// for every ScrollMode ordinal that can occur.
		final int stateIndex = this.state.ordinal();

		final PushButtonControl node = this.node;
		final int width = node.width;
		final int height = node.height;

		final long timeSinceStateChange = g.getTime() - this.stateSince;
		// The background covers the whole node from the origin and ignores the padding.
		layout.backgrounds[stateIndex].render(g, 0, 0, width, height, timeSinceStateChange);

		final int textStyle = layout.widths[stateIndex];
		final BoxSize border = layout.borders[stateIndex];
		// The per-state border size shifts all content by its width and height for that state.
		final int offsetX = border.width;
		final int offsetY = border.height;

		// Disabled components draw no icon
		final MarginWrapper icon;
		// A disabled control draws no icon. Its label then falls through to the label-only branch
		// and keeps its alignment.
		if ((enabled == Enabled.DISABLED ? null : node.callback) == null)
			icon = null;
		else
			icon = node.callback;

		final String label = node.label;

		// The inner box is the node size minus the padding, and all content is placed inside it.
		int innerWidth = width - (insets.left + insets.right);
		int innerHeight = height - (insets.top + insets.bottom);
		int gap;
		if (icon != null) {
			if (label != null) {
				gap = dropShadowStyle.value;
				switch (alignment.ordinal()) {
					// Ordinals 0 to 2 put the icon at the left, centred vertically. With
					// innerHeight 24 and an icon 16 high, it sits (24-16)/2 = 4 below the top
					// padding. The label takes the space after the icon and gap, and the three
					// cases differ only in horizontal fit.
					case 0 -> {
						icon.drawAtTime(g,
								offsetX + insets.left,
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left + icon.getWidth() + gap;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.POPULAR, FitMode.CENTRED);
					}
					case 1 -> {
						icon.drawAtTime(g,
								offsetX + insets.left,
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left + icon.getWidth() + gap;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.CENTRED, FitMode.CENTRED);
					}
					case 2 -> {
						icon.drawAtTime(g,
								offsetX + insets.left,
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left + icon.getWidth() + gap;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
					}
					case 3 -> {
						// Ordinals 3 to 5 put the icon against the right edge. The label box
						// starts at the left padding and is narrowed by the icon width and gap.
						icon.drawAtTime(g,
								offsetX + insets.left + innerWidth - icon.getWidth(),
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.POPULAR, FitMode.CENTRED);
					}
					case 4 -> {
						icon.drawAtTime(g,
								offsetX + insets.left + innerWidth - icon.getWidth(),
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.CENTRED, FitMode.CENTRED);
					}
					case 5 -> {
						icon.drawAtTime(g,
								offsetX + insets.left + innerWidth - icon.getWidth(),
								offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
								timeSinceStateChange);
						int hX = offsetX + insets.left;
						int hY = offsetY + insets.top;
						int hW = innerWidth - icon.getWidth() - gap;
						int hH = innerHeight;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
					}
					case 6 -> {
						// Ordinal 6 centres the icon horizontally at the top, with the label in
						// the height left below it.
						icon.drawAtTime(g,
								offsetX + insets.left + (innerWidth - icon.getWidth()) / 2,
								offsetY + insets.top,
								timeSinceStateChange);
						int hX = offsetX + insets.left;
						int hY = offsetY + insets.top + icon.getHeight() + gap;
						int hW = innerWidth;
						int hH = innerHeight - icon.getHeight() - gap;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.CENTRED, FitMode.CENTRED);
					}
					case 7 -> {
						// Ordinal 7 puts the icon at the bottom, with the label box starting at
						// the top and shortened by the icon height and gap.
						icon.drawAtTime(g,
								offsetX + insets.left + (innerWidth - icon.getWidth()) / 2,
								offsetY + insets.top + innerHeight - icon.getHeight(),
								timeSinceStateChange);
						int hX = offsetX + insets.left;
						int hY = offsetY + insets.top;
						int hW = innerWidth;
						int hH = innerHeight - icon.getHeight() - gap;
						layout.font.drawPlainLine(g, label, textStyle, hX, hY, hW, hH, FitMode.CENTRED, FitMode.CENTRED);
					}
					// Any other ordinal only logs a warning, and neither icon nor label is drawn.
					default -> AppHelpers.logWarning("Alignment not implemented: " + alignment);
				}
			} else {
				// An icon without a label is centred both ways in the inner box.
				icon.drawAtTime(g,
						offsetX + insets.left + (innerWidth - icon.getWidth()) / 2,
						offsetY + insets.top + (innerHeight - icon.getHeight()) / 2,
						timeSinceStateChange);
			}
		} else if (label != null) {
			// Without an icon, alignment only picks the horizontal fit. Vertical fit is always
			// centred.
			switch (alignment.ordinal()) {
				case 0, 3 ->
						layout.font.drawPlainLine(g, label, textStyle, offsetX + insets.left, offsetY + insets.top, innerWidth, innerHeight, FitMode.POPULAR, FitMode.CENTRED);
				case 1, 4, 6, 7 ->
						layout.font.drawPlainLine(g, label, textStyle, offsetX + insets.left, offsetY + insets.top, innerWidth, innerHeight, FitMode.CENTRED, FitMode.CENTRED);
				case 2, 5 ->
						layout.font.drawPlainLine(g, label, textStyle, offsetX + insets.left, offsetY + insets.top, innerWidth, innerHeight, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
				default -> AppHelpers.logWarning("Alignment not implemented: " + alignment);
			}
		}
	}
	@Override
	public final void layoutCell(DrawSurface g) {

	}
	@Override
	public final void layout(TextLayout2 component) {
		// The component is cast to PushButtonControl, so any other type throws a
		// ClassCastException.
		this.node = (PushButtonControl) component;
	}
}
