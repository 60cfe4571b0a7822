/*
 * Measures and paints one cell for the ActionItem held by a TableModel. layout stores the model,
 * which every other method reads. The two size methods compute a preferred height and width from
 * the parent renderer's backgrounds, margins, font and hint bounds. paint draws the background, an
 * optional icon, the label and then either an arrow or shortcut text. paint also remembers the
 * last state and enabled state it saw and restarts its animation clock whenever either changes.
 * When the model has no entry, the parent's fallback renderer supplies both the size and the
 * drawing.
 */
package unnamed;

public final class CellRenderer2 implements IntPairPredicate {
	
	public final StyledTextRenderer parentRenderer;
	public TableModel tableModel;
	public ScrollMode4 state;
	public Enabled enabledState;
	public long stateTime;
	
	public CellRenderer2(StyledTextRenderer layout) {
		this.parentRenderer = layout;
	}

	/**
	 * True only for points with 0 <= x < width and 0 <= y < height of the current model.
	 */
	@Override
	public final boolean test(int x, int y) {
		return x >= 0 && y >= 0 && x < tableModel.width && y < tableModel.height;
	}

	/**
	 * Ignores the column and returns the single preferred width that columnCount computes.
	 */
	@Override
	public final int columnWidth(int column) {
		return columnCount();
	}

	/**
	 * Computes the preferred height, not a count. It takes the larger of the first background's
	 * height and the padded content height, then raises that to the hint height. Example:
	 * background 20, icon 16, label measure 12 and margins 3+3 give 3+16+3 = 22; a hint of 24 then
	 * yields 24.
	 */
	@Override
	public final int rowCount() {
		ActionItem item = tableModel.entry;
		var self = parentRenderer;
		var font = self.font;
		var paddings = self.margins;
		
		int height;
		
		if (item != null) {
			var icons = item.getState();
			// A non-null item state swaps the item's own icon for the parent's colorInactive
			// drawable when sizing.
			var icon = (icons != null) ? self.colorInactive : item.icon;
			
			var label = item.text;
			height = self.backgrounds[0].getHeight();
			
			if (icon != null) {
				final int local;
				
				if (label != null) {
					int max = icon.getHeight();
					int max2 = font.measureLength(label);
					local = paddings.top + ((max > max2) ? max : max2) + paddings.bottom;
				} else {
					local = paddings.top + icon.getHeight() + paddings.bottom;
				}
				
				height = (local > height) ? local : height;
			} else if (label != null) {
				final int local = paddings.top + font.measureLength(label) + paddings.bottom;
				height = (local > height) ? local : height;
			}
			
			// The hint height acts as a floor, applied after the content height.
			int maxMinimumHeight = self.hintBounds.height;
			height = (maxMinimumHeight > height) ? maxMinimumHeight : height;
		} else {
			height = self.fallbackRenderer.getHeight();
		}
		
		return height;
	}

	/**
	 * Every row gets the same preferred height.
	 */
	@Override
	public final int rowHeight(int row) {
		return rowCount();
	}

	/**
	 * Preferred width: the larger of the first background's width and the padded label value from
	 * countWords. It then grows by one trailing part and is finally raised to the hint width.
	 */
	@Override
	public final int columnCount() {
		var self = parentRenderer;
		var icons = self.rightIcon;
		var paddings = self.margins;
		var font = self.font;
		var item = tableModel.entry;
		
		int width;
		if (item != null) {
			
			var label = item.text;
			width = self.backgrounds[0].getWidth();
			if (label != null) {
				int local = paddings.left + font.countWords(label) + paddings.right;
				width = (local > width) ? local : width;
			} else {
				int local = paddings.left + paddings.right;
				width = (local > width) ? local : width;
			}
			
			// Items with a parent reserve room for the arrow, otherwise for the callback's
			// shortcut text, never both; each adds rightIcon.value.
			if (item.parent != null) {
				int local = icons.value + font.countWords(StyledTextRenderer.ARROW);
				width += local;
			} else {
				var callback = item.callback;
				if (callback != null) {
					int local = icons.value + font.countWords(callback.getShortcutChars());
					width += local;
				}
			}
			
			int widthHint = self.hintBounds.width;
			width = (width >= widthHint) ? width : widthHint;
		} else {
			width = self.fallbackRenderer.getWidth();
		}
		
		return width;
	}

	@Override
	public final void paint(DrawSurface canvas) {
		var self = parentRenderer;
		var sizing = self.bounds;
		var textSize = self.paddings;
		var insets = self.margins;
		
		// Either transition resets stateTime, so the time handed to drawables counts from the
		// latest change. The fields start null, so the first paint adopts the model's values.
		if (tableModel.state != state) {
			state = tableModel.state;
			stateTime = canvas.getTime();
		}
		if (tableModel.enabledState != enabledState) {
			enabledState = tableModel.enabledState;
			stateTime = canvas.getTime();
		}
		
		long time = canvas.getTime() - stateTime;
		
		int width = tableModel.width;
		int height = tableModel.height;
		
		ActionItem item = tableModel.entry;
		if (item != null) {
			// The ordinal indexes backgrounds, bounds and paddings in parallel; the disabled
			// branch uses index 4 in all three instead.
			int stateNumber = state.ordinal();
			
			int height2 = textSize[stateNumber];
			var bounds = sizing[stateNumber];
			
			int yLocal2 = bounds.width;
			int heightLocal = bounds.height;
			
			var icons = item.getState();
			Drawable image;
			if (enabledState != Enabled.DISABLED) {
				var bg = self.backgrounds[stateNumber];
				bg.drawAt(canvas, 0, 0, width, height, time);
				
				// A TRUE item state picks markerGlyph, any other non-null state picks
				// colorInactive, and a null state uses the item's icon.
				image = (icons != null)
						? ((icons == Boolean.TRUE) ? self.markerGlyph : self.colorInactive)
								: item.icon;
			} else {
				var bg = self.backgrounds[4]; // disabled state
				bg.drawAt(canvas, 0, 0, width, height, time);
				
				bounds = sizing[4];
				heightLocal = bounds.height;
				yLocal2 = bounds.width;
				height2 = textSize[4];
				image = (icons != null) ? 
						((icons == Boolean.TRUE ) ? self.colorActive : self.colorDefault) :
						item.cache;
			}
			
			var label = item.text;
			
			int widthLocal = width - (insets.left + insets.right);
			int heightLocal2 = height - (insets.top + insets.bottom);
			
			if (image != null) {
				// The icon ends leftIcon.value before the text origin at insets.left +
				// bounds.width and is centred in the inner height. Example: inset 4, bounds width
				// 20, icon width 16 and leftIcon 2 give x = 6.
				int xLocal = yLocal2 + insets.left - image.getWidth() - self.leftIcon.value;
				int yLocal = heightLocal + insets.top + ((heightLocal2 - image.getHeight()) / 2);
				image.drawAtTime(canvas, xLocal, yLocal, time);
			}
			if (label != null) {
				var font = self.font;
				int xLocal = insets.left + yLocal2;
				int yLocal = insets.top + heightLocal;
				font.drawPlainLine(canvas, label, height2, xLocal, yLocal, widthLocal, heightLocal2, Justification.POPULAR, Justification.CENTRED);
			}
			
			if (item.parent != null) {
				int xLocal = insets.left + yLocal2;
				int yLocal = insets.top + heightLocal;
				self.font.drawPlainLine(canvas, StyledTextRenderer.ARROW, height2, xLocal, yLocal, widthLocal, heightLocal2, FitMode.POPULAR_OPPOSITE, FitMode.CENTRED);
			} else {
				var callback = item.callback;
				if (callback != null) {
					// Reduced alpha applies only to disabled shortcut text and is reset right
					// after, so later drawing is not dimmed.
					if (enabledState == Enabled.DISABLED)
						canvas.setAlpha(0x80808080);
					
					int xLocal = insets.left + yLocal2;
					int yLocal = insets.top + heightLocal;
					self.font.drawPlainLine(canvas, callback.getShortcutChars(), height2, xLocal, yLocal, widthLocal, heightLocal2, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
					
					if (enabledState == Enabled.DISABLED)
						canvas.resetAlpha();
				}
			}
		} else {
			self.fallbackRenderer.drawAt(canvas, 0, 0, width, height, time);
		}
	}

	@Override
	public final void layoutCell(DrawSurface canvas) {
		
	}

	@Override
	public final void layout(TextLayout2 layout) {
		// Must run before the size, hit-test and paint methods, which all dereference tableModel;
		// the cast fails for any other TextLayout2.
		this.tableModel = (TableModel) layout;
	}

}
