/*
 * Sizes, hit-tests and paints a toggle button whose style is copied into per-state arrays at
 * construction. layout stores the button being drawn, and test, both size methods and paint all
 * read it, so layout must run first. The size methods return the largest of three values: the
 * normal background, the icon and text with padding, and a style minimum. paint picks a
 * background, text colour and offset from the button's state, checked flag and enabled state. It
 * records when any of these last changed, so drawables animate from that moment, and then places
 * the icon and text by alignment.
 */
package unnamed;

/**
 Measures and paints a toggle button's background, icon and label.
 */
public final class TextButtonLayout implements IntPairPredicate {

	/// Static initialization.

	public static final ModeDispatcher2 ID = new ModeDispatcher2((byte) 16);
	/** The same key under the names that ButtonStyle2 and ThemeFactory use. */
	public static final ModeDispatcher2 KEY = ID;
	public static final ModeDispatcher2 STYLE_ID = ID;

	/// Instance initialization.

	/**
	 Creates and initializes the layout from the specified style.
	 */
	@SuppressWarnings({ "ArrayCanBeReplacedWithArrayInitializer", "RedundantSuppression" })
	public TextButtonLayout(ButtonStyle2 command) {
		// The fourteen colours and offsets come in plain and focus pairs, so view index v uses
		// entry 2v without highlight and 2v + 1 with it; entries 12 and 13 are the unchecked and
		// checked disabled pair. The six-entry view arrays follow the same view order: for
		// example, index 4 is the toggled rollover view, matching colours 8 and 9.
		var index = 0;
		insets    = command.padding;
		insets2   = command.minimum;
		insets3   = command.gapping;
		material  = command.paint;
		font      = command.fontStyle;
		align     = command.align;
		offsets   = new int[14];
		offsets[index++] = command.normalColor;
		offsets[index++] = command.normalFocusColor;
		offsets[index++] = command.rolloverColor;
		offsets[index++] = command.rolloverFocusColor;
		offsets[index++] = command.pressedColor;
		offsets[index++] = command.pressedFocusColor;
		offsets[index++] = command.toggledNormalColor;
		offsets[index++] = command.toggledNormalFocusColor;
		offsets[index++] = command.toggledRolloverColor;
		offsets[index++] = command.toggledRolloverFocusColor;
		offsets[index++] = command.toggledPressedColor;
		offsets[index++] = command.toggledPressedFocusColor;
		offsets[index++] = command.disabledColor;
		offsets[index++] = command.toggledDisabledColor;
		index            = 0;
		offsets2         = new Dimension[14];
		offsets2[index++] = command.normalOffset;
		offsets2[index++] = command.normalFocusOffset;
		offsets2[index++] = command.rolloverOffset;
		offsets2[index++] = command.rolloverFocusOffset;
		offsets2[index++] = command.pressedOffset;
		offsets2[index++] = command.pressedFocusOffset;
		offsets2[index++] = command.toggledNormalOffset;
		offsets2[index++] = command.toggledNormalFocusOffset;
		offsets2[index++] = command.toggledRolloverOffset;
		offsets2[index++] = command.toggledRolloverFocusOffset;
		offsets2[index++] = command.toggledPressedOffset;
		offsets2[index++] = command.toggledPressedFocusOffset;
		offsets2[index++] = command.disabledOffset;
		offsets2[index++] = command.toggledDisabledOffset;
		index             = 0;
		effects           = new Drawable[6];
		effects[index++]  = command.normalView;
		effects[index++]  = command.rolloverView;
		effects[index++]  = command.pressedView;
		effects[index++]  = command.toggledNormalView;
		effects[index++]  = command.toggledRolloverView;
		effects[index++]  = command.toggledPressedView;
		index             = 0;
		offsets3          = new Drawable[6];
		offsets3[index++] = command.normalFocusView;
		offsets3[index++] = command.rolloverFocusView;
		offsets3[index++] = command.pressedFocusView;
		offsets3[index++] = command.toggledNormalFocusView;
		offsets3[index++] = command.toggledRolloverFocusView;
		offsets3[index++] = command.toggledPressedFocusView;
		index           = 0;
		offsets4        = new Drawable[2];
		offsets4[index] = command.disabledView;
		offsets4[index + 1] = command.toggledDisabledView;
	}

	/// Instance fields.

	public final int[] offsets;

	/**
	 * Per-state x and y shifts for the content, in the same fourteen-entry order as offsets.
	 */
	public final Dimension[] offsets2;

	/**
	 * Backgrounds for enabled, unhighlighted states; entry 0 also sets the smallest width and
	 * height that the size methods return.
	 */
	public final Drawable[] effects;

	/**
	 * Backgrounds used when the button is enabled and highlighted.
	 */
	public final Drawable[] offsets3;

	/**
	 * Disabled backgrounds: entry 0 when unchecked, entry 1 when checked.
	 */
	public final Drawable[] offsets4;

	/**
	 * Padding around the icon and text, used both in measuring and in painting.
	 */
	public final Insets2 insets;

	//

	public final BoxSize insets2;

	/**
	 * Its value is the gap placed between the icon and the text.
	 */
	public final IntOption insets3;

	//

	public final SoundPlayer material;

	/**
	 * In the size methods, countWords supplies the text's vertical extent and measureLength its
	 * horizontal extent.
	 */
	public final TextMeasurer font;

	public final LabelPosition align;

	//

	public ToggleButton2 content;

	//

	public ScrollMode3 snapshot;

	/**
	 * Together with snapshot and snapshot3, holds the last state, checked flag and enabled state
	 * seen by paint, so that it can detect changes.
	 */
	public boolean snapshot2;

	public Enabled snapshot3;

	/**
	 * Canvas time of the last change to any of the three snapshots, so the elapsed time given to
	 * drawables restarts at zero after each change.
	 */
	public long snapshot4;

	/// Hit testing.

	/** {@inheritDoc} */
	@Override
	public final boolean test(int point, int point2) {
		// The hit area is half-open: with width 100, x 99 hits and x 100 misses; negative
		// coordinates always miss.
		if (point >= 0 && point2 >= 0) {
			if (point < content.width && point2 < content.height) {
				return true;
			}
		}

		return false;
	}

	/// Measuring.

	/** {@inheritDoc} */
	@Override public final int columnCount() {
		// Despite its name, returns the vertical size: the larger of the normal background's
		// height and the padded content height, raised to at least insets2.y.
		var i1 = insets.bottom;
		var i2 = insets.top;

		var result = effects[0].getHeight();
		var region = content.getSlot(false, ScrollMode3.NORM);

		var text = content.text;

		if (region != null) {
			if (text != null) {
				var dimension = align;

				// Worked case: padding 4 top and 4 bottom, icon 16, text 20. Side by side gives 4
				// + 20 + 4 = 28. Stacked with a gap of 2 gives 16 + 4 + 2 + 20 + 4 = 46.
				switch (dimension.ordinal()) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5: {
						// Icon and text side by side.
						var i5 = region.getHeight();
						var i6 = font.countWords(text);
						var i7 = i2 + (i5 <= i6 ? i6 : i5) + i1;

						if (i7 > result) {
							result = i7;
						}
					}
					break;

					case 6:
					case 7: {
						// Icon and text stacked.
						var i6 = region.getHeight() + i2 + insets3.value;
						var i8 = font.countWords(text) + i6 + i1;

						if (i8 > result) {
							result = i8;
						}
					}
					break;

					default: {
						// An unknown alignment only logs a warning; the result stays at the
						// background height before the minimum is applied.
						UiFactory.logWarning("Alignment not implemented: " + dimension);
					}
					break;
				}
			} else {
				// Icon only: its height plus top and bottom padding.
				var i5 = region.getHeight() + i2 + i1;

				if (i5 > result) {
					result = i5;
				}
			}
		} else if (text != null) {
			var i5 = font.countWords(text) + i2 + i1;

			if (i5 > result) {
				result = i5;
			}
		}

		var i5 = insets2.y;

		// Use smallest dimensions.
		return i5 > result ? i5 : result;
	}

	/** {@inheritDoc} */
	@Override public final int columnWidth(int index) {
		// Every index gets the same value.
		return columnCount();
	}

	/** {@inheritDoc} */
	@Override public final int rowCount() {
		// Horizontal counterpart of columnCount, using left and right padding and insets2.x as the
		// minimum.
		var i1 = insets.right;
		var i2 = insets.left;

		var result = effects[0].getWidth();
		var region = content.getSlot(false, ScrollMode3.NORM);

		var text = content.text;

		if (region != null) {
			if (text != null) {
				var dimension = align;

				switch (dimension.ordinal()) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5: {
						// Icon and text side by side.
						var i6 = region.getWidth() + i2 + insets3.value;
						// For example, left 6, icon 16, gap 4, text 50 and right 6 give 26 + 50 +
						// 6 = 82.
						var i7 = font.measureLength(text) + i6 + i1;

						if (i7 > result) {
							result = i7;
						}
					}
					break;

					case 6:
					case 7: {
						// Icon and text stacked.
						var i5 = region.getWidth();
						var i6 = font.measureLength(text);
						// When stacked, the wider of the icon and the text sets the width.
						var i8 = i2 + (i5 <= i6 ? i6 : i5) + i1;

						if (i8 > result) {
							result = i8;
						}
					}
					break;

					default: {
						UiFactory.logWarning("Alignment not implemented: " + dimension);
					}
					break;
				}
			} else {
				var i5 = region.getWidth() + i2 + i1;

				if (i5 > result) {
					result = i5;
				}
			}
		} else if (text != null) {
			var i5 = font.measureLength(text) + i2 + i1;

			if (i5 > result) {
				result = i5;
			}
		}

		var i5 = insets2.x;

		return i5 > result ? i5 : result;
	}

	/** {@inheritDoc} */
	@Override public final int rowHeight(int index) {
		// Ignores index, like columnWidth.
		return rowCount();
	}

	/// Painting.

	/** {@inheritDoc} */
	@Override
	public final void paint(DrawSurface canvas) {
		var gap  = insets3.value;
		var left = insets.left;
		var top  = insets.top;

		var state = content.state;

		// Each of the three checks updates its snapshot and resets the change time, so any change
		// restarts the drawables' animation clock.
		if (state != snapshot) {
			snapshot  = state;
			snapshot4 = canvas.getTime();
		}

		var checked = content.checked;

		if (checked != snapshot2) {
			snapshot2 = checked;
			snapshot4 = canvas.getTime();
		}

		var enabledState = content.enabledState;

		if (enabledState != snapshot3) {
			snapshot3 = enabledState;
			snapshot4 = canvas.getTime();
		}

		// Checked buttons use the second half of the view arrays, shifted by the number of modes.
		var viewIndex = snapshot.ordinal() + (snapshot2 ? ScrollMode3.ALL_MODES.length : 0);

		var  width  = content.width;
		var  height = content.height;
		long time   = canvas.getTime() - snapshot4;
		int  offset;
		int  x;
		int  text0;

		// A checked button in a group takes the disabled branch, drawn with the disabled view,
		// colour, offset and icon.
		if (snapshot3 != Enabled.DISABLED &&
			(content.group == null || !snapshot2)) {
			if (snapshot3 == Enabled.ENABLED_HIGHLIGHTED) {
				// Draws the highlighted background.
				offsets3[viewIndex].drawAt(canvas, 0, 0, width, height, time);

				// Highlighted states use the focus entry of the pair; for example, view index 2
				// reads colour and offset 5.
				var index = (viewIndex << 1) + 1;
				offset = offsets[index];
				x      = offsets2[index].x;
				text0  = offsets2[index].y;
			} else {
				effects[viewIndex].drawAt(canvas, 0, 0, width, height, time);

				var index = viewIndex << 1;
				offset = offsets[index];
				x      = offsets2[index].x;
				text0  = offsets2[index].y;
			}
		} else {
			// Disabled button.
			offsets4[(snapshot2) ? 1 : 0].drawAt(canvas, 0, 0, width, height, time);
			// Entries 12 and 13 hold the disabled colour and offset for unchecked and checked
			// buttons.
			offset = offsets[(snapshot2) ? 13 : 12];
			x      = offsets2[(snapshot2) ? 13 : 12].x;
			text0  = offsets2[(snapshot2) ? 13 : 12].y;
		}

		Drawable pool;

		if (snapshot3 != Enabled.DISABLED &&
			(content.group == null || !snapshot2)) {
			pool = content.getSlot(snapshot2, snapshot);
		} else {
			// Disabled icons come from extraSlots, indexed like offsets4.
			pool = content.extraSlots[(snapshot2) ? 1 : 0];
		}

		var text        = content.text;
		// The inner box is what remains after padding: width 100 with left 6 and right 6 leaves
		// 88.
		var innerWidth  = width - (insets.right + left);
		var innerHeight = height - (insets.bottom + top);
		var dimension   = align;

		// The state offset is applied on top of the padding, so x and text0 become the origin of
		// the inner box.
		x     += left;
		text0 += top;

		if (pool != null) {
			if (text != null) {
				switch (dimension.ordinal()) {
					// Alignments 0 to 2 put the icon at the left and the text in the remaining
					// width after the gap, with a different horizontal justification per case. The
					// icon's vertical placement comes from offsetDivide with the inner height and
					// 2.
					case 0: {
						pool.paintAtTime(canvas, x,
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var x0 = pool.getWidth() + x + gap;
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x0, text0, i8, innerHeight,
							Justification.POPULAR, Justification.CENTRED);
					}
					return;

					case 1: {
						pool.paintAtTime(canvas, x,
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var x0 = pool.getWidth() + x + gap;
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x0, text0, i8, innerHeight,
							Justification.CENTRED, Justification.CENTRED);
					}
					return;

					case 2: {
						pool.paintAtTime(canvas, x,
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var x0 = pool.getWidth() + x + gap;
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x0, text0, i8, innerHeight,
							Justification.POPULAR_OPPOSITE, Justification.CENTRED);
					}
					return;

					// Alignments 3 to 5 put the icon at the right edge and start the text at the
					// inner left, with the same reduced width.
					case 3: {
						pool.paintAtTime(canvas, x + innerWidth - pool.getWidth(),
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x, text0, i8, innerHeight,
							Justification.POPULAR, Justification.CENTRED);
					}
					return;

					case 4: {
						pool.paintAtTime(canvas, x + innerWidth - pool.getWidth(),
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x, text0, i8, innerHeight,
							Justification.CENTRED, Justification.CENTRED);
					}
					return;

					case 5: {
						pool.paintAtTime(canvas, x + innerWidth - pool.getWidth(),
							BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
						var i8 = innerWidth - pool.getWidth() - gap;
						font.drawPlainLine(canvas, text, offset, x, text0, i8, innerHeight,
							Justification.POPULAR_OPPOSITE, Justification.CENTRED);
					}
					return;

					// Alignment 6 centres the icon horizontally at the top and sets the text below
					// it after the gap; alignment 7 puts the icon at the bottom and the text above
					// it.
					case 6: {
						pool.paintAtTime(canvas, (innerWidth - pool.getWidth()) / 2 + x, text0, time);
						var y  = pool.getHeight() + text0 + gap;
						var i9 = innerHeight - pool.getHeight() - gap;
						font.drawPlainLine(canvas, text, offset, x, y, innerWidth, i9,
							Justification.CENTRED, Justification.CENTRED);
					}
					return;

					case 7: {
						pool.paintAtTime(canvas, (innerWidth - pool.getWidth()) / 2 + x,
							text0 + innerHeight - pool.getHeight(), time);
						var i9 = innerHeight - pool.getHeight() - gap;
						font.drawPlainLine(canvas, text, offset, x, text0, innerWidth, i9,
							Justification.CENTRED, Justification.CENTRED);
					}
					return;

					default: {
						UiFactory.logWarning("Alignment not implemented: " + dimension);
					}
					return;
				}
			}

			// An icon without text is centred horizontally: inner width 40, icon 16 and x 4 give
			// 12 + 4 = 16.
			pool.paintAtTime(canvas, (innerWidth - pool.getWidth()) / 2 + x,
				BrushFactory.offsetDivide(pool, innerHeight, 2, text0), time);
			return;
		}

		// Text only: the eight alignments reduce to three horizontal justifications, all
		// vertically centred. Here break and return both end the method.
		if (text != null) {
			switch (dimension.ordinal()) {
				case 0:
				case 3: {
					font.drawPlainLine(canvas, text, offset, x, text0, innerWidth, innerHeight,
						Justification.POPULAR, Justification.CENTRED);
				}
				break;

				case 1:
				case 4:
				case 6:
				case 7: {
					font.drawPlainLine(canvas, text, offset, x, text0, innerWidth, innerHeight,
						Justification.CENTRED, Justification.CENTRED);
				}
				return;

				case 2:
				case 5: {
					font.drawPlainLine(canvas, text, offset, x, text0, innerWidth, innerHeight,
						Justification.POPULAR_OPPOSITE, Justification.CENTRED);
				}
				return;

				default: {
					UiFactory.logWarning("Alignment not implemented: " + dimension);
				}
				return;
			}
		}
	}

	/** {@inheritDoc} */
	@Override public final void layoutCell(DrawSurface canvas) {}

	/** {@inheritDoc} */
	@Override public final void layout(TextLayout2 widget) {
		// test, the size methods and paint all read this field; a widget that is not a
		// ToggleButton2 fails the cast.
		this.content = (ToggleButton2) widget;
	}

}
