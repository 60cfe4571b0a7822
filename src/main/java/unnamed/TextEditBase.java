/*
 * Draws and sizes a single-line text field for an AbstractTextEditor and converts between pixel
 * points and text offsets. A builder supplies fonts, margins, minimum bounds, per-state
 * backgrounds and colours. layout(TextLayout2) binds the editor and must run before any method
 * that reads it. getDisplayText supplies the text that every measuring and drawing method works
 * on. paint compares the editor's focus, mouse state, enabled state, caret and text length with
 * cached copies and restarts lastChangeTime on any change, which drives background timing and the
 * caret blink.
 */
package unnamed;

import java.util.Arrays;

public abstract class TextEditBase implements IntPairPredicate {
	public final ScrollHelper scrollHelper = new ScrollHelper(this);
	public final int caretWidth;
	public AbstractTextEditor editor;

	public final TextMeasurer font;
	public final TextMeasurer hintFont;
	public final int hintOffset;
	public Insets2 margins;
	public BoxSize bounds;
	/**
	 * Despite the name, these are text colours that paint selects by state. Slots 0 to 3 pair with
	 * backgrounds and slot 4 is the disabled colour.
	 */
	public final int[] padding = new int[5];
	public final FixedValue style;
	public final Drawable normalBackground;
	/**
	 * paint indexes these by the mouse state's ordinal, and slot 3 is also used whenever focused.
	 * Slot 0 gives the preferred size in the sizing methods.
	 */
	public final Drawable[] backgrounds = new Drawable[4];
	public Drawable disabledBackground;
	public final Drawable caretDrawable;
	public final Drawable caretDrawableAlt;
	/**
	 * Scratch output of layoutLine, reused on every call. width receives the caret x and height
	 * the line top, both relative to the content area.
	 */
	public final BoxSize measureRect = new BoxSize((byte) 5);
	public final Position highlightKey;
	/**
	 * The MouseInput currently holding a pushed highlight cursor, or null. Keeping it ensures each
	 * push is matched by exactly one pop.
	 */
	public MouseInput highlight = null;
	public FitMode alignment = FitMode.NATURAL;
	public boolean centred;

	/**
	 * Hint cache. clippedHint is recomputed only when the hint object or the content size differs
	 * from lastHint, lastHintWidth or lastHintHeight. The MIN_VALUE starts force a miss on the
	 * first paint.
	 */
	public CharSequence clippedHint = null;
	public CharSequence lastHint = null;
	public int lastHintWidth = Integer.MIN_VALUE;
	public int lastHintHeight = Integer.MIN_VALUE;
	/**
	 * Time of the last visible state change. paint passes the time elapsed since then to
	 * backgrounds and uses it to blink the caret.
	 */
	public long lastChangeTime;
	/**
	 * These cached copies of editor state exist only so paint can detect changes.
	 */
	public int textLength;
	public int cursorPos;
	public boolean focused;
	public Enabled enabledState;
	public Alignment renderState;
	/**
	 * Set by getDisplayText whenever the editor has a selection, just before touchHandler is
	 * returned in place of the text.
	 */
	public CharSequence lastText;
	public boolean isSpannable;
	/**
	 * Created on first masked display, with capacity capped at 64.
	 */
	public CsvWriter charBuffer;
	public final SwitchableCharSequence touchHandler = new SwitchableCharSequence(this, (byte) 0);

	/**
	 * The four normal-state views fill backgrounds while the D view goes to disabledBackground.
	 * The five colours fill padding in the same N, R, P, F, D order.
	 */
	public TextEditBase(AbstractInputViewBuilder builder) {
		this.margins = builder.padding;
		this.bounds = builder.minimum;
		this.highlightKey = builder.position;
		this.normalBackground = builder.centerView;
		this.caretDrawable = builder.leftToRightView;
		this.caretDrawableAlt = builder.rightToLeftView;
		this.font = builder.inputFont;
		this.padding[0] = builder.inputColorN;
		this.padding[1] = builder.inputColorR;
		this.padding[2] = builder.inputColorP;
		this.padding[3] = builder.inputColorF;
		this.padding[4] = builder.inputColorD;
		this.style = FixedValue.styleChecked(builder.fillColor);
		this.caretWidth = builder.fillColorBg;
		this.backgrounds[0] = builder.inputViewN;
		this.backgrounds[1] = builder.inputViewR;
		this.backgrounds[2] = builder.inputViewP;
		this.backgrounds[3] = builder.inputViewF;
		this.disabledBackground = builder.inputViewD;
		this.hintFont = builder.labelFont;
		this.hintOffset = builder.labelColor;
	}

	/**
	 * Strips all decoration. The inner height is computed from the old margins before they are
	 * zeroed, so the order matters. Example: height 30 with top 4 and bottom 4 gives 30-4-4-2 = 20
	 * and width 0. Every background becomes a no-op.
	 */
	public final void resetLayout() {
		this.bounds = BoxSize.create(0, this.bounds.height - this.margins.top - this.margins.bottom - 2);
		this.margins = Insets2.create(0, 0, 0, 0);
		Arrays.fill(this.backgrounds, NoOpListener3.INSTANCE);
		this.disabledBackground = NoOpListener3.INSTANCE;
	}

	@Override
	public final boolean test(int x, int y) {
		return x >= 0 && y >= 0 && x < this.editor.width && y < this.editor.height;
	}

	/**
	 * Removes the left and top margins, then measures inside the content box. Returns 0 when there
	 * is no display text.
	 */
	public final int getOffsetAt(int x, int y) {
		CharSequence text = this.getDisplayText();
		if (text != null) {
			AbstractTextEditor w = this.editor;
			int maxWidth = w.width - this.margins.left - this.margins.right;
			int maxHeight = w.height - this.margins.top - this.margins.bottom;
			return this.font.measureRange(x - this.margins.left, y - this.margins.top, text, maxWidth, maxHeight, w.getDirection(), this.alignment);
		}
		return 0;
	}

	@Override
	public final int columnWidth(int origin) {
		if (this.centred) return this.columnCount();
		CharSequence text = this.getDisplayText();
		int preferredWidth = this.backgrounds[0].getWidth();
		int extent = this.margins.left + this.font.lineIndexAt(origin - this.margins.top - this.margins.bottom, text) + this.margins.right;
		if (extent > preferredWidth) {
			preferredWidth = extent;
		}
		int height = this.bounds.width;
		int[] scratch = MathUtils.SCRATCH;
		return height >= preferredWidth ? height : preferredWidth;
	}

	/**
	 * Despite the name, this moves the caret sideways. It probes pixel by pixel left (upward) or
	 * right from the caret until the offset changes, otherwise wraps to a neighbouring line. Null
	 * or empty text returns 0.
	 */
	public final int moveVertically(int initialOffset, boolean upward) {
		CharSequence text = this.getDisplayText();
		if (text == null || text.length() <= 0) return 0;
		AbstractTextEditor editor = this.editor;
		int maxWidth = editor.width - this.margins.left - this.margins.right;
		int maxHeight = editor.height - this.margins.top - this.margins.bottom;
		// Places the caret at initialOffset so that measureRect holds its x and line top.
		this.font.layoutLine(this.measureRect, initialOffset, text, maxWidth, maxHeight, editor.getDirection(), this.alignment);
		int baseline = this.measureRect.width;
		int lineY = this.measureRect.height;
		int cursorX = baseline + this.margins.left;
		int cursorY = lineY + this.margins.top;
		Boolean layoutOverride = GameUtils.bidiInputCursor;
		// Logical caret movement applies unless the bidi override is explicitly false.
		boolean ltr = layoutOverride == null || layoutOverride;
		TextMeasurer font = this.font;
		if (upward) {
			cursorX--;
			int min = this.margins.left;
			int startOffset;
			while (cursorX >= min) {
				startOffset = this.getOffsetAt(cursorX, cursorY);
				if (ltr) {
					if (startOffset != initialOffset) {
						return startOffset;
					}
				} else {
					// Snap to an even offset and accept it only if the caret really moves left
					int evenOffset = (startOffset + 1) / 2 << 1;
					if (evenOffset != initialOffset) {
						this.font.layoutLine(this.measureRect, evenOffset, text, maxWidth, maxHeight, this.editor.getDirection(), this.alignment);
						if (this.measureRect.width < baseline) {
							return startOffset;
						}
					}
				}
				--cursorX;
			}
			TextDirection direction = TextDirection.detectDirection(text, null);
			if (direction == TextDirection.L2R) {
				int effectiveY = cursorY - this.margins.top;
				int rowShift = font.getLineCount() / 2 - font.getLineCount();
				int targetY = effectiveY + rowShift;
				if (targetY >= 0) {
					int limitWidth = this.editor.width - this.margins.right - 1;
					return this.getOffsetAt(limitWidth, targetY + this.margins.top);
				}
			} else {
				int effectiveY = cursorY - this.margins.top;
				int rowShift = font.getLineCount() / 2;
				int targetY = effectiveY + rowShift + font.getLineCount();
				int limitWidth = this.rowHeight(this.editor.width);
				int availableHeight = limitWidth - this.margins.top - this.margins.bottom;
				if (targetY < availableHeight) {
					int limitWidth1 = this.editor.width - this.margins.right - 1;
					return this.getOffsetAt(limitWidth1, targetY + this.margins.top);
				}
			}
		} else {
			cursorX++;
			// The probe stops at the last pixel inside the right margin.
			int min = this.editor.width - this.margins.right - 1;
			int startOffset;
			while (cursorX <= min) {
				startOffset = this.getOffsetAt(cursorX, cursorY);
				if (ltr) {
					if (startOffset != initialOffset) {
						return startOffset;
					}
				} else {
					// Snap to an even offset and accept it only if the caret really moves right
					int evenOffset = (startOffset + 1) / 2 << 1;
					if (evenOffset != initialOffset) {
						this.font.layoutLine(this.measureRect, evenOffset, text, maxWidth, maxHeight, this.editor.getDirection(), this.alignment);
						if (this.measureRect.width > baseline) {
							return startOffset;
						}
					}
				}
				++cursorX;
			}
			// Mirror of the upward case. L2R text wraps to the left edge of the next line, other
			// text to the left edge of the previous one.
			TextDirection direction = TextDirection.detectDirection(text, null);
			if (direction == TextDirection.L2R) {
				int effectiveY = cursorY - this.margins.top;
				int rowShift = font.getLineCount() / 2;
				int targetY = effectiveY + rowShift + font.getLineCount();
				int limitWidth = this.rowHeight(this.editor.width);
				int availableHeight = limitWidth - this.margins.top - this.margins.bottom;
				if (targetY < availableHeight) {
					int limitWidth1 = this.margins.left;
					return this.getOffsetAt(limitWidth1, targetY + this.margins.top);
				}
			} else {
				int effectiveY = cursorY - this.margins.top;
				int rowShift = font.getLineCount() / 2;
				int targetY = effectiveY + rowShift - font.getLineCount();
				if (targetY >= 0) {
					int limitWidth = this.margins.left;
					return this.getOffsetAt(limitWidth, targetY + this.margins.top);
				}
			}
		}
		// No neighbouring line exists, so the caret stays where it is.
		return initialOffset;
	}

	@Override
	public final int rowCount() {
		int preferredHeight = this.backgrounds[0].getHeight();
		int extent = this.margins.top + this.font.getLineCount() + this.margins.bottom;
		if (extent > preferredHeight) {
			preferredHeight = extent;
		}
		int height = this.bounds.height;
		int[] scratch = MathUtils.SCRATCH;
		return height >= preferredHeight ? height : preferredHeight;
	}

	@Override
	public final int rowHeight(int effectiveY) {
		if (this.centred) return this.rowCount();
		CharSequence text = this.getDisplayText();
		int preferredHeight = this.backgrounds[0].getHeight();
		int maxHeight = effectiveY - this.margins.left - this.margins.right;
		int startOffset = this.margins.top + this.font.indexOfFromOffset(maxHeight, text) + this.margins.bottom;
		if (text != null && text.length() >= 1 && text.charAt(text.length() - 1) == '\n') {
			startOffset += this.font.getLineCount();
		}
		if (startOffset > preferredHeight) {
			preferredHeight = startOffset;
		}
		int height = this.bounds.height;
		int[] scratch = MathUtils.SCRATCH;
		return height >= preferredHeight ? height : preferredHeight;
	}

	@Override
	public final int columnCount() {
		if (this.centred) {
			int preferredWidth = this.backgrounds[0].getWidth();
			int extent = this.margins.left + this.font.widthAt(this.editor.getMaxLength()) + this.margins.right;
			if (extent > preferredWidth) {
				preferredWidth = extent;
			}
			int width = this.bounds.width;
			int[] scratch = MathUtils.SCRATCH;
			return width >= preferredWidth ? width : preferredWidth;
		} else {
			int preferredWidth = this.backgrounds[0].getWidth();
			int extent = this.margins.left + this.margins.right;
			if (extent > preferredWidth) {
				preferredWidth = extent;
			}
			int width = this.bounds.width;
			int[] scratch = MathUtils.SCRATCH;
			return width >= preferredWidth ? width : preferredWidth;
		}
	}

	@Override
	public final void paint(DrawSurface batch) {
		boolean w = this.editor.focused;
		// Each watched editor value below restarts lastChangeTime when it changes, which resets
		// the background timing and shows the caret.
		if (w != this.focused) {
			this.focused = w;
			this.lastChangeTime = batch.currentTime();
		}
		// Leaving NORM pushes the highlight cursor and returning to NORM pops it. The first paint,
		// with renderState still null, only records the state.
		if (this.editor.mouseState != this.renderState) {
			if (this.renderState != null) {
				MouseInput l = this.editor.getHost().mouseInput;
				if (l != null) {
					if (this.editor.mouseState == Alignment.NORM) {
						if (this.highlight != null) {
							l.popCursor(this.highlightKey);
							this.highlight = null;
						}
					} else if (this.renderState == Alignment.NORM && this.highlight == null) {
						l.pushCursor2(this.highlightKey);
						this.highlight = l;
					}
				}
			}
			this.renderState = this.editor.mouseState;
			this.lastChangeTime = batch.currentTime();
		}
		if (this.editor.enabledState != this.enabledState) {
			this.enabledState = this.editor.enabledState;
			this.lastChangeTime = batch.currentTime();
		}
		if (this.editor.getCaret() != this.cursorPos) {
			this.cursorPos = this.editor.getCaret();
			this.lastChangeTime = batch.currentTime();
		}
		if (this.editor.getText() != null && this.editor.getText().length() != this.textLength) {
			this.textLength = this.editor.getText().length();
			this.lastChangeTime = batch.currentTime();
		}
		int color;
		int backgroundID = this.renderState.ordinal();
		/* 绘制背景． */
		AbstractTextEditor editor = this.editor;
		int w1 = editor.width;
		int h = editor.height;
		long lastUpdate = batch.currentTime() - this.lastChangeTime;
		// Precedence is focused, then enabled (by mouse state), then disabled. A focused field
		// always uses slot 3, whatever the mouse state.
		if (this.focused) {
			this.backgrounds[3].draw(batch, 0, 0, w1, h, lastUpdate);
			color = this.padding[3];
		} else if (this.enabledState != Enabled.DISABLED) {
			this.backgrounds[backgroundID].draw(batch, 0, 0, w1, h, lastUpdate);
			color = this.padding[backgroundID];
		} else {
			this.disabledBackground.draw(batch, 0, 0, w1, h, lastUpdate);
			color = this.padding[4];
		}
		/* 绘制文本． */
		CharSequence text = this.getDisplayText();
		if (text != null) {
			int contentWidth = w1 - this.margins.left - this.margins.right;
			int contentHeight = h - this.margins.top - this.margins.bottom;

			if (text.length() > 0) {
				int textStartX = this.margins.left;
				int textStartY = this.margins.top;
				this.font.drawPlainLine(batch, text, color, textStartX, textStartY, contentWidth, contentHeight, this.editor.getDirection(), this.alignment);
			} else {
				// The hint shows only when the text is empty and the field is not disabled.
				CharSequence hint = this.editor.getHint();

				if (hint != null && this.enabledState != Enabled.DISABLED) {
					if (this.lastHint != hint || this.lastHintWidth != contentWidth || this.lastHintHeight != contentHeight) {
						/* 当任一约束被更改，清除缓存． */
						this.lastHint = hint;
						this.lastHintWidth = contentWidth;
						this.lastHintHeight = contentHeight;
						this.clippedHint = this.hintFont != null && contentHeight < (this.hintFont.getLineCount() << 1) ? TextLayoutUtils.ellipsize(this.hintFont, this.lastHint, contentWidth) : this.lastHint;
					}
					/* 用提示色绘制． */
					CharSequence displayHint = this.clippedHint;
					int textStartY = this.margins.top;
					int textStartX = this.margins.left;
					(this.hintFont != null ? this.hintFont : this.font).drawPlainLine(batch, displayHint, this.hintOffset, textStartX, textStartY, contentWidth, contentHeight, this.editor.getDirection(), this.alignment);
				}
			}
			/* 绘制插入符． */
			if (this.focused && (lastUpdate / 500 & 1) == 0) {
				Drawable caret;
				Boolean layoutOverride = GameUtils.bidiInputCursor;
				boolean ltr = layoutOverride == null || layoutOverride;
				if (ltr) {
					// Halving cursorPos gives the character index that is compared with the text
					// length and used for direction lookup.
					int currentPos = this.cursorPos / 2;
					boolean isAtEnd = currentPos >= text.length();

					final AbstractTextEditor editor1 = this.editor;
					caret = this.caretDrawable;
					Drawable altCaret = this.caretDrawableAlt;
					boolean useAltCaret;
					if (isAtEnd) {
						// The alternate caret applies only to unmasked text whose direction at the
						// caret, or at the end, is not L2R.
						useAltCaret = editor1.getMaskChar() == '\0' && this.editor.getLayout().getEndDirection() != TextDirection.L2R;
					} else {
						useAltCaret = editor1.getMaskChar() == '\0' && this.editor.getLayout().getDirectionAt(currentPos) != TextDirection.L2R;
					}
					caret = useAltCaret ? altCaret : caret;
				} else {
					caret = this.normalBackground;
				}
				/* 测量插入符． */
				int cursorStart = this.cursorPos;
				this.font.layoutLine(this.measureRect, cursorStart, text, contentWidth, contentHeight, this.editor.getDirection(), this.alignment);
				int cursorWidth = this.measureRect.width;
				int lineHeight = this.measureRect.height;
				cursorWidth += this.margins.left;
				// Centres the caret on the measured x. It is drawn from 2 above the line top, one
				// line step plus 2 tall.
				cursorWidth -= caret.getWidth() / 2;
				lineHeight += this.margins.top;
				// The colour push is paired with the pop below, so later drawing keeps its colour.
				batch.setColor(color);
				caret.paintBounds(batch, cursorWidth, lineHeight - 2, caret.getWidth(), this.font.getLineCount() + 2);
				batch.popColor();
			}
		}
	}

	@Override
	public final void layoutCell(DrawSurface batch) {
	}

	public final CharSequence getDisplayText() {
		CharSequence text;
		// A zero mask character means the text is unmasked and the editor's own layout is shown.
		if (this.editor.getMaskChar() == '\0') {
			text = this.editor.getLayout();
		} else {
			CsvWriter buffer;
			if ((buffer = this.charBuffer) == null) {
				int maxLength = this.editor.getMaxLength();
				int[] scratch = MathUtils.SCRATCH;
				if (maxLength > 64) {
					maxLength = 64;
				}
				this.charBuffer = buffer = new CsvWriter(maxLength);
			}
			// The buffer is refilled when the text length changes or the mask character differs
			// from the stored one. Example: "abc" with '*' gives "***".
			if (buffer.length != this.editor.getText().length() ||
					buffer.length > 0 && buffer.chars[0] != this.editor.getMaskChar()) {
				buffer.clear();
				final char maskChar = this.editor.getMaskChar();
				for (int i = 0; i < this.editor.getText().length(); i++) {
					buffer.append(maskChar);
				}
			}
			text = this.charBuffer;
		}
		// While a selection exists, callers receive touchHandler instead, with the chosen text
		// stored in lastText.
		if (this.editor.hasSelection()) {
			this.lastText = text;
			this.isSpannable = text instanceof TextBuffer2;
			return this.touchHandler;
		} else {
			return text;
		}
	}

	@Override
	public final void layout(TextLayout2 w) {
		this.editor = (AbstractTextEditor) w;
		this.centred = this.editor instanceof TextBuffer;
		if (this.centred) this.alignment = Justification.CENTRED;
	}

	public final int pageVertically(int initialOffset, boolean upward) {
		CharSequence text = this.getDisplayText();
		if (text == null || text.length() <= 0) return 0;
		AbstractTextEditor editor = this.editor;
		int width = editor.width - this.margins.left - this.margins.right;
		int height = editor.height - this.margins.top - this.margins.bottom;
		this.font.layoutLine(this.measureRect, initialOffset, text, width, height, editor.getDirection(), this.alignment);
		int lineY = this.measureRect.height;
		TextMeasurer font = this.font;
		int cursorY = font.getLineCount() / 2 + lineY + (upward ? -font.getLineCount() : font.getLineCount());
		if (cursorY >= 0 && cursorY < this.rowHeight(this.editor.width) - this.margins.top - this.margins.bottom) {
			return this.getOffsetAt(this.measureRect.width + this.margins.left, cursorY + this.margins.top);
		}
		return initialOffset;
	}
}
