package unnamed;

public abstract class TextLayoutUtils {
	public static final String ELLIPSIS = String.valueOf('\u2026');

	public static CharSequence truncate(TextMeasurer font, CharSequence text, int maxWidth) {
		return ellipsize(font, text, maxWidth);
	}

	/** The text cut with an ellipsis to fit into maxWidth, as ellipsize gives it. */
	public static CharSequence fitToWidth(TextMeasurer font, CharSequence text, int maxWidth) {
		return ellipsize(font, text, maxWidth);
	}

	// The same fit under the names that labels and list rows cache their text by; the box drawing
	// breaks the lines itself, so what these add is the ellipsis.
	public static CharSequence layoutText(TextMeasurer font, CharSequence text, int maxWidth) {
		return ellipsize(font, text, maxWidth);
	}

	public static CharSequence wrap(TextMeasurer font, CharSequence text, int maxWidth) {
		return ellipsize(font, text, maxWidth);
	}

	/** The strings aligned as columns of one width, as alignColumns gives them. */
	public static CharSequence[] layout(CharSequence[] array, TextMeasurer font) {
		return alignColumns(array, font);
	}

	public static CharSequence ellipsize(TextMeasurer font, CharSequence text, int maxWidth) {
		if (text == null) return null;

		// Check if could fit in maxWidth with no ellipsis
		int textLen = text.length();
		// A break at textLen means the whole text fits, so it is returned unchanged and no copy is
		// made.
		if (font.findNextBreak(text, textLen, maxWidth) == textLen) return text;

		// Add ellipsis as necessary
		String ellipsis = ELLIPSIS;
		// The ellipsis cost is measured with the same font call and taken from the budget before
		// the cut point is searched for.
		maxWidth -= font.countWords(ellipsis);
		int breakPos = font.findNextBreak(text, textLen, maxWidth);
		// When not even one character fits beside the ellipsis, the result is empty rather than a
		// bare ellipsis.
		if (breakPos <= 0) return "";

		// LinkSource text is cut through its own sub-sequence so that per-character items carry
		// over to the result.
		if (text instanceof LinkSource) {
			return ((LinkSource)text).linkedSubSequence(0, breakPos).append(ellipsis);
		} else {
			return text.subSequence(0, breakPos) + ellipsis;
		}
	}

	/** A name for display, with the characters the font lacks marked as markSpaces marks them. */
	public static String format(String name) {
		return markSpaces(name);
	}

	/** The replacement markSpaces makes, for names that other players chose (the chat's sender names). */
	public static String normalizeName(String name) {
		return markSpaces(name);
	}

	/**
	 Replaces every character that the default font cannot display with an open box symbol.
	 @param text Text
	 @return The modified text, or the given text if nothing was replaced */
	public static String markSpaces(String text) {
		if (text == null) return text;

		ThemeFactory colors = AppContext.colors;
		if (colors == null) return text;

		TextMeasurer font = colors.getDefaultFont();
		if (font == null) return text;

		String result = null;
		for (int i = 0, n = text.length(); i < n; i++) {
			char c = text.charAt(i);
			// Check whether it's recognized by font
			if (!font.isLineEnd(c)) {
				// The copy is only started at the first replaced character, so text with nothing
				// to replace is returned as the same instance.
				if (result == null) result = text.substring(0, i);
				// Every character rejected by isLineEnd becomes an open box (U+2423), one for one,
				// so the length is unchanged.
				result = result.concat("\u2423");
			} else if (result != null) result = UiUtils.appendChar(result, c);
		}

		return result != null ? result : text;
	}
	/** Wraps the text in a pair; when {@link StringUtils#isLatinOnly} holds, spaces are converted into figure spaces. */
	public static Pair toPair(CharSequence src) {
		if (src == null) return null;

		CharSequence latin = src;

		CharSequence extra = null;
		if (StringUtils.isLatinOnly(latin)) {
			AnnotatedTextBuilder gui = new AnnotatedTextBuilder(latin.length());

			for (int i = 0; i < latin.length(); i++) {
				IconTextItem st = null;
				if (latin instanceof LinkSource) st = ((LinkSource)latin).itemAt(i);

				char c = latin.charAt(i);
				// Each space becomes a figure space (U+2007), which keeps the length and the
				// per-character item index.
				if (c == ' ') gui.append('\u2007', st);
				else gui.append(c, st);
			}

			latin = gui;
		}

		return new Pair(latin, extra);
	}
	/**
	 Aligns the given strings as columns based on the widths calculated using the font.

	 Every character is centered in a cell as wide as the widest character; spaces are converted to filler chars.

	 @return Null if null is given, the given array if it is empty or its first element fails {@link StringUtils#isLatinOnly} */
	public static CharSequence[] alignColumns(CharSequence[] array, TextMeasurer font) {
		if (array == null) return null;
		// Only the first element is tested, so later elements that are not Latin are still
		// aligned.
		if (array.length <= 0 || !StringUtils.isLatinOnly(array[0])) return array;

		int actualWidth = 0;

		if (font != null) {
			for (int i = 0; i < array.length; i++) {
				CharSequence str = array[i];

				int width = 0;
				if (font != null) {
					width = 0;
					for (int j = 0; j < str.length(); j++) {
						char c = str.charAt(j);
						// Cell width is the widest character's width index times
						// ClientContext.scale, minus one. For example, an index of 3 at scale 2
						// gives 5.
						int txt = font.charWidthIndex(c) * MarkupText.scale - 1;
						if (width < txt) width = txt;
					}
				}

				if (actualWidth < width) actualWidth = width;
			}
		}

		// Fill
		AnnotatedTextBuilder[] result = new AnnotatedTextBuilder[array.length];

		int maxLength = 0;
		for (int i = 0; i < array.length; i++) {
			CharSequence str = array[i];

			AnnotatedTextBuilder next = new AnnotatedTextBuilder(str.length());
			for (int j = 0; j < str.length(); j++) {
				IconTextItem st = null;
				if (str instanceof LinkSource) st = ((LinkSource)str).itemAt(j);

				char c = str.charAt(j);

				if (c == ' ') {
					if (font != null) next.append(GameUtil.widthToChar(actualWidth), st);
					else next.append('\u2007', st);
				} else {
					// Pad
					if (font != null) {
						// Adding one undoes the minus one above, and dividing by scale gives index
						// units again. For example, (5+1)/2 gives 3, and a character of index 1
						// leaves 2 to pad.
						int width = actualWidth + 1;
						byte scale = MarkupText.scale;
						width = width / scale;

						width -= font.charWidthIndex(c);

						// An odd remainder puts the extra unit after the character, because right
						// takes the floor of the half.
						int right = width / 2;
						if (right > 0) next.append(GameUtil.widthToChar(right * scale), null);

						next.append(c, st);

						int left = width - right;
						if (left > 0) next.append(GameUtil.widthToChar(left * scale), null);
					} else {
						next.append(c, st);
					}
				}
			}

			result[i] = next;

			int nextLength = next.buffer.length;
			if (maxLength < nextLength) maxLength = nextLength;
		}

		// Normalize length
		if (font != null) {
			for (int i = 0; i < result.length; i++) {
				AnnotatedTextBuilder gui = result[i];
				// Zero width joiners pad each row to the same buffer size without adding visible
				// width.
				while (gui.buffer.length < maxLength) {
					// Pad with zero width joiners
					gui.append('\u200d', null);
				}
			}
		}

		return result;
	}
}
