/*
 * Renders the text of a TextEditor line, which layout() binds and which must be set before any
 * other call. While the editor is open, and either input is inactive or the line has text,
 * formatText replaces the text with a highlighted copy ending in a two-space caret that blinks
 * every 500 ms. Otherwise the given text passes through unchanged. Both blink variants are cached
 * against a snapshot of the text in buffer. limitFor and setLimit point the scroll limit at the
 * caret's row whenever the line has text.
 */
package unnamed;

public final class BlinkingCaretRenderer extends ListModel {
	public static final ModeDispatcher2 KEY;

	public final CsvWriter buffer;

	public CharSequence blinkOnText;
	public CharSequence blinkOffText;
	public TextEditor line;
	public boolean hasContent;
	public final PopupSpec style;
	public final int trailingPad;
	public final int prefixWidth;
	public final int indent;
	public final Insets2 margins;
	public final int alignment2;
	static {
		KEY = new ModeDispatcher2((byte) 16);
	}

	public BlinkingCaretRenderer(final ThemeFactory theme) {
		this((SelectionStyle) theme.lookupProvider(BlinkingCaretRenderer.KEY));
	}

	private BlinkingCaretRenderer(final SelectionStyle selection) {
		super(selection.base);
		this.buffer = new CsvWriter(128);
		this.blinkOnText = null;
		this.blinkOffText = null;
		this.hasContent = false;
		this.style = selection.base;
		this.trailingPad = selection.cursorTint;
		this.prefixWidth = selection.searchTint;
		this.indent = selection.searchFill;
		this.margins = selection.noDataStyle;
		this.alignment2 = selection.noDataFill;
	}

	@Override
	public final LayoutSizer createView() {
		return new TiledRenderer(this);
	}

	@Override
	public final PopupLayouter copyState() {
		return new ActionHandler2(this);
	}

	@Override
	public final int limitFor(final ScrollBar scroll) {
		// With text present, the limit is the Y of the scroll view child at the caret index, or 0
		// for a negative index; with no text, the stored limit is used.
		final int limit = super.limit;
		if (hasContent){
			int index = line.caretIndex;
			if (index>=0)
				return ((BoxLayoutPanel) scroll.view).getChild(index).getY();
			else return 0;
		}else return limit;
	}

	/**
	 * hasContent is recomputed on each setLimit, so limitFor reflects the text length as of the
	 * last call.
	 */
	@Override
	public final void setLimit(final int limit) {super.limit = limit; hasContent= line.text.length > 0;}

	@Override
	public final CharSequence formatText(final long time, final CharSequence s) {
		if (this.isVisible()) 
			return s; 
		else {
			CharSequence blinkOnText = this.blinkOnText;

			final CsvWriter buffer = this.buffer;

			// Both variants are rebuilt when none exist yet or the line's text no longer equals
			// the buffer copy, so typing refreshes them on the next frame.
			if (blinkOnText == null || !buffer.equals(this.line.text)) {
				final CsvWriter currentText = this.line.text;
				buffer.length = 0;
				buffer.append(currentText);
				this.blinkOnText = this.buildText(false);
				this.blinkOffText = this.buildText(true);
			}

			// For example, time 1200 gives 2 (even), which returns the variant built with
			// active=true and the caret tinted trailingPad; time 1700 gives 3 (odd), which returns
			// the caret in colour 0.
			if ((time / 500L & 1L) == 0L)
				return this.blinkOffText;
			else
				return this.blinkOnText;
		}
	}

	@Override
	public final boolean isVisible() {
		final TextEditor line = this.line;
		// The blinking form is used only while the editor state is OPEN and either input is
		// inactive or text is present; isVisible returns the negation of this.
		final boolean hasContent = line.state == MoveMode4.OPEN && (!AppContext.getInput().isActive() || line.text.length > 0);

		if (hasContent){ 
			return false;
		}
		else return true;
	}

	public final CharSequence buildText(final boolean active) {
		// Non-empty text is wrapped in hair spaces (U+200A) before it gets the prefixWidth
		// background and indent colour; empty text stays empty.
		final String content = line.text.length > 0 ? "\u200A" + line.text + "\u200A" : "";
		final String highlighted = AppContext.withBackground(this.prefixWidth, content);
		// the two trailing spaces stand for the caret
		return MarkupText.toCharSequence(AppContext.withColor(this.indent, highlighted).concat(AppContext.withColor(active ? this.trailingPad : 0, "  ")));
	}

	@Override
	public final void layout(final TextLayout2 buildListener) {
		final TextEditor editor = (TextEditor) buildListener;
		this.content = editor;
		this.line = editor;
	}
}
