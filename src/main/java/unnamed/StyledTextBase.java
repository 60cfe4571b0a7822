package unnamed;

/**
 * Text node of a document: it keeps its markup text, the text laid out from that markup
 * (formatted, whose characters carry their styles) and the link spans over the formatted text,
 * and writes the markup in each output form.
 */
public abstract class StyledTextBase implements CharSequence, Lifecycle2 {
	public String text;
	public CharSequence formatted = "";
	public final ObjectList spans = new ObjectList(4, 0);

	/** The characters from start to end, each with its style. */
	public abstract LinkSource styledSubSequence(int start, int end);

	public void setText(String text) {
		this.text = text;
		this.layOut();
	}

	/** Lays the markup out again, so a change of language shows. */
	@Override
	public void refresh() {
		this.layOut();
	}

	/** A text node loads nothing, so it has nothing to give back; its laid-out text stays. */
	@Override
	public void release() {
	}

	/**
	 * Builds formatted from the markup; the link spans of the old text go, and the parser records
	 * each link of the new text as a span (CallbackHandler2.addLink).
	 */
	public final void layOut() {
		this.spans.clear();
		this.formatted = this.text == null ? "" : GameUtil.parseText(this.text, MarkupText.dictionary, new CallbackHandler2(this, (byte) 23));
	}

	/** The style of the character at index, or null when the text carries none. */
	public final IconTextItem styleAt(int index) {
		return this.formatted instanceof TextBuffer2 ? ((TextBuffer2) this.formatted).charAt2(index) : null;
	}

	/**
	 * The link target of the span over index, or null outside every span. A link span holds its
	 * first character in end and its length in weight (start holds its colour).
	 */
	public final String spanTextAt(int index) {
		for (int i = 0; i < this.spans.size; i++) {
			TextSpan span = (TextSpan) this.spans.get(i);
			if (index >= span.end && index < span.end + span.weight) {
				return span.text;
			}
		}
		return null;
	}

	@Override
	public final char charAt(int index) {
		return this.formatted.charAt(index);
	}

	@Override
	public final int length() {
		return this.formatted.length();
	}

	/** The text localized for locale and written in the given form; unknown forms give null. */
	public String format(FormatType type, AppLocale locale) {
		String localized = Localizer.logger.localize(locale, this.text);
		switch (type.ordinal()) {
			case 0:
				return GameContext.toPlainText(localized);
			case 1:
				return TextMarkup.removeLineTags(localized);
			case 2:
				return TextMarkup.toBbCode(localized);
			case 3:
			case 4:
				return TextMarkup.toMarkdown(localized, type == FormatType.MARKDOWN_MIN);
			case 5:
			case 6:
				return TextMarkup.toHtml(localized);
			default:
				ThrowHelper.throwWithMessage(type, "Formatting not implemented: ");
				return null;
		}
	}
}
