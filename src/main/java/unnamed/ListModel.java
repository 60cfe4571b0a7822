/*
 * Styles and draws the button of a select box, and carries the look of its popup. The constructor
 * copies a PopupSpec into fields. Option looks go into arrays indexed normal, rollover, pressed
 * and disabled. Button looks go into arrays indexed by MoveMode4 ordinal, with index 4 for
 * disabled. layout must bind the SelectBox before any sizing, hit test or paint, since all of them
 * read content. rowCount and columnCount give the preferred size from the normal button
 * background, the selected icon and text, padding and min and max limits. paint picks the state's
 * background, colour and offset, then draws icon and wrapped text by alignment, rewrapping only
 * when the text or width changes.
 */
package unnamed;

public class ListModel implements IntPairPredicate {

	public final AbstractEffect outTransition;
	public final AbstractEffect inTransition;
	/**
	 * The same two effects under the names a popup's host gives them (ScreenContext): the primary one
	 * runs on the outgoing content, the secondary one on the incoming.
	 */
	public final AbstractEffect primaryStyle;
	public final AbstractEffect secondaryStyle;
	public final int offsetDown;
	public final int offsetUp;
	public final int offsetLeft;
	public final int offsetRight;
	public final Drawable trailingBox;

	public final Position scrollMode;
	public final TextMeasurer textMeasurer;
	public final LabelPosition alignment;
	public final boolean scrollHideable;
	/** The cursor shown while the view is dragged, and whether the bar hides when nothing overflows (ScrollBarDelegate). */
	public final Position textStyle;
	public final boolean wrapText;

	/**
	 * Option backgrounds for rollover, pressed and disabled at 0 to 2; the normal option
	 * background is placeholderBox.
	 */
	public final Drawable[] prefixBoxes    = new Drawable[3];
	/**
	 * Option text colours indexed normal, rollover, pressed, disabled.
	 */
	public final int[]        prefixSizes      = new int[4];
	/**
	 * Option offsets, indexed like prefixSizes.
	 */
	public final BoxSize[]        prefixMargins    = new BoxSize[4];
	/**
	 * Option views for normal, rollover and pressed; the disabled view is held by both leadingBox
	 * and disabledBox.
	 */
	public final Drawable[] suffixBoxes    = new Drawable[3];
	public final Insets2         margin;
	public final BoxSize         minSize;
	public final BoxSize         maxSize;
	public final IntOption   optionGapping;
	/** The gap between an option's icon and its text, under the name its label layout reads. */
	public final IntOption   spacing;
	/**
	 * Holds the builder's option palette.
	 */
	public final SoundPlayer        borderColor;
	public final Drawable         placeholderBox;
	public final Drawable         disabledBox;

	public final IntOption              innerGapping;
	public final Insets2                innerPadding;
	public final BoxSize                innerMinSize;
	public final BoxSize                innerMaxSize;
	/**
	 * Holds the builder's button palette.
	 */
	public final SoundPlayer               innerBorder;
	public final TextMeasurer           innerMeasurer;
	public final LabelPosition         innerAlignment;
	public final Drawable         leadingBox;
	/**
	 * Button backgrounds indexed by MoveMode4 ordinal 0..3; the disabled background is endBox,
	 * not a fifth slot.
	 */
	public final Drawable[]       stateBoxes  = new Drawable[4];
	public final Drawable               endBox;
	/**
	 * Button text colours: 0 to 3 by MoveMode4 ordinal and 4 for disabled, which paint picks when
	 * the box is disabled.
	 */
	public final int[]                 stateSizes  = new int[5];
	/**
	 * Button offsets, indexed like stateSizes; paint shifts icon and text by the chosen offset.
	 */
	public final BoxSize[]        stateMargins    = new BoxSize[5];

	/**
	 * The mode and enabled state seen by the last paint; a change in either resets stateStartTime,
	 * so the elapsed time passed to the backgrounds restarts from zero.
	 */
	public MoveMode4 displayMode;
	public Enabled state;
	public long stateStartTime;

	/**
	 * Returned by limitFor for any scroll bar until setLimit changes it.
	 */
	public int limit = Integer.MAX_VALUE;
	public CharSequence wrappedText = null;
	public CharSequence lastText = null;
	/**
	 * Wrap cache for paint. Because lastWidth starts at Integer.MIN_VALUE, the first paint always
	 * wraps, even when the text is null.
	 */
	public int lastWidth = Integer.MIN_VALUE;

	public ListModel(PopupSpec builder) {
		inTransition = builder.inTransition;
		outTransition = builder.outTransition;
		primaryStyle = outTransition;
		secondaryStyle = inTransition;
		layoutHost = builder.orientation;
		padding = builder.padding;
		offsetLeft = builder.offsetLeft;
		offsetRight = builder.offsetRight;
		offsetDown = builder.offsetDown;
		offsetUp = builder.offsetUp;
		trailingBox = builder.popupView;
		scrollMode = builder.scrollMode;
		scrollHideable = builder.scrollHideable;
		// textStyle and wrapText repeat scrollMode and scrollHideable.
		textStyle = builder.scrollMode;
		wrapText = builder.scrollHideable;
		placeholderBox = builder.optionNormalBackground;
		prefixBoxes[0 ] = builder.optionRolloverBackground;
		prefixBoxes[1 ] = builder.optionPressedBackground;
		prefixBoxes[2 ] = builder.optionDisabledBackground;
		margin = builder.optionPadding;
		minSize = builder.optionMinSize;
		maxSize = builder.optionMaxSize;
		optionGapping = builder.optionGapping;
		spacing = optionGapping;
		borderColor = builder.optionPalette;
		textMeasurer = builder.optionFont;
		alignment = builder.optionAlign;
		prefixSizes[0] = builder.optionNormalColor;
		prefixSizes[1] = builder.optionRolloverColor;
		prefixSizes[2] = builder.optionPressedColor;
		prefixSizes[3] = builder.optionDisabledColor;
		prefixMargins[0] = builder.optionNormalOffset;
		prefixMargins[1] = builder.optionRolloverOffset;
		prefixMargins[2] = builder.optionPressedOffset;
		prefixMargins[3] = builder.optionDisabledOffset;
		suffixBoxes[0 ] = builder.optionNormalView;
		suffixBoxes[1 ] = builder.optionRolloverView;
		suffixBoxes[2 ] = builder.optionPressedView;
		leadingBox = builder.optionDisabledView;
		innerPadding = builder.buttonPadding;
		innerMinSize = builder.buttonMinSize;
		innerMaxSize = builder.buttonMaxSize;
		innerGapping = builder.buttonGapping;
		innerBorder = builder.buttonPalette;
		innerMeasurer = builder.buttonFont;
		innerAlignment = builder.buttonAlign;
		stateSizes [0] = builder.buttonNormalColor;     stateSizes [1] = builder.buttonRolloverColor;    stateSizes [2] = builder.buttonPressedColor;    stateSizes [3] = builder.buttonActiveColor;     stateSizes [4] = builder.buttonDisabledColor;
		stateMargins[0] = builder.buttonNormalOffset;   stateMargins[1] = builder.buttonRolloverOffset;  stateMargins[2] = builder.buttonPressedOffset;  stateMargins[3] = builder.buttonActiveOffset;   stateMargins[4] = builder.buttonDisabledOffset;
		stateBoxes [0] = builder.buttonNormalView;      stateBoxes [1] = builder.buttonRolloverView;     stateBoxes [2] = builder.buttonPressedView;     stateBoxes [3] = builder.buttonActiveView;
		endBox = builder.buttonDisabledView;
		disabledBox = builder.optionDisabledView;
		// These aliases read fields set above; overlay is the button's active view, stateBoxes[3].
		spacingX = offsetLeft;
		spacingY = offsetRight;
		boxY = offsetDown;
		boxHeight = offsetUp;
		background = trailingBox;
		overlay = stateBoxes[3];
		orientation = layoutHost;
	}

	/**
	 * Each call makes a new LayoutSizer of kind 2 over this style, as createView and getSizer do.
	 */
	public LayoutSizer createAction() {
		return new LayoutSizer(this, (byte) 2);
	}

	/**
	 * The layout peer of a box drawn in this look (a LayoutSizer of kind 2, which takes the box as
	 * its leaf), under the name that the looks built on this one override to paint more
	 * (BlinkingCaretRenderer's dashes).
	 */
	public LayoutSizer createView() {
		return new LayoutSizer(this, (byte) 2);
	}

	/**
	 * Preferred height: the larger of the normal button background's height and the content height
	 * plus top and bottom padding, then clamped. For example, with a background of 20, an icon of
	 * 16, text of 12 and padding of 3 and 3, the content gives 16+6=22, so the result is 22. A
	 * minimum of 24 then lifts it to 24, and a maximum of 30 leaves it there. Alignments with
	 * ordinals 6, 7 or higher log a warning and give 0. With neither icon nor text, a single space
	 * is measured so that an empty box keeps one line's height.
	 */
	@Override
	public final int rowCount() {
		Insets2 insets = innerPadding;
		int top = insets.top;
		int bottom = insets.bottom;
		int result = this.stateBoxes[0].height();
		Drawable icon = content.iconAt(content.selectedIndex);
		SelectBox textField = this.content;
		CharSequence text = textField.textAt(textField.selectedIndex);
		// A null text at the selected index falls back to the box's placeholder text, which may
		// itself be null.
		if (text == null) {
			text = this.content.placeholderText;
		}

		TextMeasurer measurer = this.innerMeasurer;
		int size;
		if (icon != null) {
			if (text != null) {
				LabelPosition position = this.innerAlignment;
				switch(position.ordinal()) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						size = icon.height();
						int textHeight = measurer.textHeight(text);
						if (size <= textHeight) {
							size = textHeight;
						}

						size += top + bottom;
						if (size > result) {
							result = size;
						}
						break;
					case 6:
					case 7:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return 0;
					default:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return 0;
				}
			} else {
				size = icon.height();
				size += top + bottom;
				if (size > result) {
					result = size;
				}
			}
		} else if (text != null) {
			size = measurer.textHeight(text) + top + bottom;
			if (size > result) {
				result = size;
			}
		} else {
			size = measurer.textHeight(" ") + top + bottom;
			if (size > result) {
				result = size;
			}
		}

		int maxHeight = this.innerMaxSize.height;
		int minHeight = this.innerMinSize.height;
		int[] table = MathUtils.TABLE;
		// The minimum is applied first and the maximum last, so when the maximum is below the
		// minimum the maximum wins; with a minimum of 24 and a maximum of 20 the result is 20.
		if (minHeight >= result) {
			result = minHeight;
		}

		if(maxHeight <= result) {
			return maxHeight;
		}
		else {
			return result;
		}
	}

	@Override
	public final boolean test(int x, int y) {
		if (x >= 0 && y >= 0) {
			ViewComponent box = this.content;
			if (x < box.width && y < box.height) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final int columnWidth(int available) {
		return columnCount();
	}

	@Override
	public final int rowHeight(int available) {
		return rowCount();
	}

	/**
	 * Preferred width. For icon and text this is icon + left + gap + text + right, so 16+4+2+40+4
	 * = 66, taken if it exceeds the normal background's width. The gap is counted only when both
	 * icon and text are present. Clamping and the alignment fallbacks match rowCount.
	 */
	@Override
	public final int columnCount() {
		Insets2 insets = innerPadding;
		int left = insets.left;
		int right = insets.right;
		int result = this.stateBoxes[0].width();
		Drawable icon = content.iconAt(content.selectedIndex);
		SelectBox textField = this.content;
		CharSequence text = textField.textAt(textField.selectedIndex);
		if (text == null) {
			text = this.content.placeholderText;
		}

		TextMeasurer measurer = this.innerMeasurer;
		int size;
		if (icon != null) {
			if (text != null) {
				LabelPosition position = this.innerAlignment;
				switch(position.ordinal()) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						size = icon.width();
						size += left + this.innerGapping.value;
						size += measurer.textWidth(text);
						size += right;
						if (size > result) {
							result = size;
						}
						break;
					case 6:
					case 7:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return 0;
					default:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return 0;
				}
			} else {
				size = icon.width();
				size += left + right;
				if (size > result) {
					result = size;
				}
			}
		} else if (text != null) {
			size = measurer.textWidth(text) + left + right;
			if (size > result) {
				result = size;
			}
		} else {
			size = measurer.textWidth(" ") + left + right;
			if (size > result) {
				result = size;
			}
		}

		int maxWidth = this.innerMaxSize.width;
		int minWidth = this.innerMinSize.width;
		int[] table = MathUtils.TABLE;
		if (minWidth >= result) {
			result = minWidth;
		}

		if (maxWidth <= result) {
			return maxWidth;
		} else {
			return result;
		}
	}

	@Override
	public final void paint(DrawSurface canvas) {
		int gap = this.innerGapping.value;
		Insets2 insets = this.innerPadding;
		int top = insets.top;
		int left = insets.left;
		MoveMode4 mode = this.content.state;
		// Both checks can reset the start time in the same frame; each reads the canvas clock
		// separately.
		if (mode != this.displayMode) {
			this.displayMode = mode;
			this.stateStartTime = canvas.currentTime();
		}

		Enabled currentState = this.content.enabledState;
		if (currentState != this.state) {
			this.state = currentState;
			this.stateStartTime = canvas.currentTime();
		}

		int modeIndex = this.displayMode.ordinal();
		ViewComponent box = this.content;
		int boxWidth = box.width;
		int boxHeight = box.height;
		long elapsed = canvas.currentTime() - this.stateStartTime;
		int color;
		BoxSize offset;
		int offsetX;
		// The disabled state uses endBox and entry 4 of the colour and offset arrays whatever the
		// display mode is; otherwise the mode's ordinal picks all three.
		if (this.state != Enabled.DISABLED) {
			this.stateBoxes[modeIndex].draw(canvas, 0, 0, boxWidth, boxHeight, elapsed);
			color = this.stateSizes[modeIndex];
			offset = this.stateMargins[modeIndex];
			offsetX = offset.width;
		} else {
			this.endBox.draw(canvas, 0, 0, boxWidth, boxHeight, elapsed);
			color = this.stateSizes[4];
			offset = this.stateMargins[4];
			offsetX = offset.width;
		}
		int offsetY = offset.height;

		Drawable icon = null;
		if (this.isVisible()) {
			// An enabled box with items shows the selected item's icon. A disabled or empty box
			// borrows the hover icon of the popup button at the selected index, if there is one.
			if (this.state != Enabled.DISABLED && this.content.itemCount() >= 1) {
				SelectBox field = this.content;
				icon = field.iconAt(field.selectedIndex);
			} else {
				SelectBox field = this.content;
				int index = field.selectedIndex;
				// the box makes its popup list when it first opens: before, it has no buttons
				if (index >= 0 && field.popup != null) {
					ObjectList buttons = field.popup.buttons;
					if (index < buttons.size) {
						icon = ((DropdownButton)buttons.get(index)).hoverIcon;
					}
				}
			}
		}

		SelectBox field = this.content;
		CharSequence text = field.textAt(field.selectedIndex);
		if (text == null) {
			text = this.content.placeholderText;
		}

		// formatText is a hook that returns the text unchanged here.
		text = this.formatText(canvas.currentTime(), text);

		int innerWidth = boxWidth - (insets.right + left);
		int innerHeight = boxHeight - (insets.bottom + top);
		// The text is compared by reference, so a formatText that returns a new sequence on every
		// call rewraps on every frame. The wrap width leaves room for the icon and the gap: an
		// inner width of 100 with an icon of 16 and a gap of 4 wraps at 80.
		if (this.lastText != text || this.lastWidth != innerWidth) {
			this.lastText = text;
			this.lastWidth = innerWidth;
			int iconSpace = 0;
			if (icon != null) {
				iconSpace = icon.width();
				iconSpace += gap;
			}

			this.wrappedText = TextLayoutUtils.wrap(this.innerMeasurer, text, innerWidth - iconSpace);
		}

		CharSequence wrapped = this.wrappedText;
		LabelPosition position = this.innerAlignment;
		if (icon != null) {
			if (wrapped != null) {
				// Ordinals 0 to 2 put the icon at the left and the text after it, justified
				// POPULAR, CENTRED or POPULAR_OPPOSITE. Ordinals 3 to 5 put the icon at the right
				// edge and the text from the left with the same three justifications. Text is
				// always centred vertically, and the icon's y comes from
				// BrushFactory.offsetDivide.
				switch(position.ordinal()) {
					case 0:
						icon.drawAt(canvas, offsetX + left, BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, icon.width() + (offsetX + left) + gap, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.POPULAR, Justification.CENTRED);
						return;
					case 1:
						icon.drawAt(canvas, offsetX + left, BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, icon.width() + (offsetX + left) + gap, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.CENTRED, Justification.CENTRED);
						return;
					case 2:
						icon.drawAt(canvas, offsetX + left, BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, icon.width() + (offsetX + left) + gap, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
						return;
					case 3:
						icon.drawAt(canvas, offsetX + left + innerWidth - icon.width(), BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.POPULAR, Justification.CENTRED);
						return;
					case 4:
						icon.drawAt(canvas, offsetX + left + innerWidth - icon.width(), BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.CENTRED, Justification.CENTRED);
						return;
					case 5:
						icon.drawAt(canvas, offsetX + left + innerWidth - icon.width(), BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
						this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth - icon.width() - gap, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
						return;
					case 6:
					case 7:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return;
					default:
						Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
						return;
				}
			} else {
				// With an icon but no wrapped text the icon is centred horizontally: an inner
				// width of 100 and an icon of 20 give x = 40 + offsetX + left.
				icon.drawAt(canvas, (innerWidth - icon.width()) / 2 + (offsetX + left), BrushFactory.offsetDivide(icon, innerHeight, 2, offsetY + top), elapsed);
			}
		} else if (wrapped != null) {
			// Without an icon, the icon side does not matter, so 0 and 3, 1 and 4, and 2 and 5
			// justify the same way.
			switch (position.ordinal()) {
				case 0:
				case 3:
					this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR, Justification.CENTRED);
					return;
				case 1:
					this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
					return;
				case 2:
				case 5:
					this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.POPULAR_OPPOSITE, Justification.CENTRED);
					return;
				case 4:
					this.innerMeasurer.drawText(canvas, this.wrappedText, color, offsetX + left, offsetY + top, innerWidth, innerHeight, Justification.CENTRED, Justification.CENTRED);
					return;
				case 6:
				case 7:
					Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
					return;
				default:
					Log3.warn(BrushFactory.concat("Alignment not implemented: ", position));
			}
		}
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public final void layoutCell(DrawSurface canvas) {

	}

	public CharSequence formatText(long time, CharSequence text) {
		return text;
	}

	/**
	 * A subclass returning false leaves the icon null, so only text is drawn.
	 */
	public boolean isVisible() {
		return true;
	}

	@Override
	public void layout(TextLayout2 host) {
		this.content = (SelectBox)host;
	}

	public int limitFor(ScrollBar scrollState) {
		return limit;
	}

	/**
	 * Each call makes a new PopupLayouter over this style.
	 */
	public PopupLayouter copyState() {
		return new PopupLayouter(this);
	}

	/** The layouter that places this box's popup under it, as the popup's panel is laid out by. */
	public PopupLayouter createSource() {
		return copyState();
	}

	/** The sizer of the popup's button column (a ContainerPanel, LayoutSizer kind 2) in this style. */
	public LayoutSizer getSizer() {
		return new LayoutSizer(this, (byte) 2);
	}

	public static final ModeDispatcher2 DEFAULT_INSTANCE = new ModeDispatcher2((byte) 16);

	/**
	 * The builder's orientation; orientation holds the same value.
	 */
	public final Orientation layoutHost;
	/**
	 * The popup's look under the names that its layouter (PopupLayouter) and tool bar read: the
	 * side offsets from the anchor, the offsets below and above it, the popup's frame and the view
	 * drawn over the anchor while the popup is open (the button's active view).
	 */
	public final int spacingX, spacingY, boxY, boxHeight;
	public final Drawable background, overlay;
	public final Orientation orientation;
	public final Insets2 padding;
	/**
	 * Null until layout binds the box.
	 */
	public SelectBox content;
}
