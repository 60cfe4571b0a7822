package unnamed;

public abstract class StringUtils extends StringBase {
	public static boolean contains(final String str, final String subj) {
		return indexOf(str, subj, 0, false) >= 0;
	}

	public static final int indexOf(final CharSequence text, final String string, int startIndex, boolean ignoreCase) {
		// The JDK search is only usable for case-sensitive String input; everything else scans
		// position by position.
		if (ignoreCase || !(text instanceof String)) {
			final int length = text.length();
			final int fromIndex = (startIndex < 0) ? 0 : startIndex;
			// The end bound equals the text length; the range only fixes the last start index to
			// try.
			final IntRange indices = new IntRange(fromIndex, ((length > text.length()) ? text.length() : length), 1);
			if (text instanceof String) {
				int next = fromIndex;
				final int last = indices.last;
				if (next <= last) {
					do {
						final int index = next++;
						final boolean matches;
						if (!ignoreCase)
							matches = string.regionMatches(0, (String) text, index, string.length());
						else
							matches = string.regionMatches(ignoreCase, 0, (String) text, index, string.length());
						if (matches)
							return index;
					} while (next <= last);
				}
			} else {
				int next = fromIndex;
				final int last = indices.last;
				if (next <= last) {
					do {
						final int index = next++;
						if (regionMatches(string, text, index, string.length(), ignoreCase))
							return index;
					} while (next <= last);
				}
			}
			return -1;
		}

		// The plain JDK path, taken for case-sensitive String text; a negative start is treated as
		// zero there too.
		return ((String) text).indexOf(string, startIndex);
	}

	public static boolean isBlank(final CharSequence text) {
		final int start = 0;
		final int end = text.length();
		if (start >= end) return true;

		for (int index = start; ; ) {
			final char c = text.charAt(index);
			// Both checks are needed: isWhitespace skips no-break spaces, which isSpaceChar
			// accepts.
			if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
				if (++index >= end)
					return true;
			} else return false;
		}
	}

	public static final boolean regionMatches(final String string, final CharSequence other, int thisOffset, int length, boolean ignoreCase) {
		// Rejects a negative offset or a region that runs past the end of either sequence.
		if (!(thisOffset >= 0 && string.length() - length >= 0 && thisOffset <= other.length() - length))
			return false;
		for (int index = 0; index < length; ++index) {
			final char c1 = string.charAt(0 + index), c2 = other.charAt(thisOffset + index);
			if (c1 != c2) {
				if (!ignoreCase)
					return false;
				// Comparing upper then lower case covers letters whose case mapping is not
				// one-to-one.
				char upperCase = Character.toUpperCase(c1);
				final char upperCase2 = Character.toUpperCase(c2);
				if (upperCase != upperCase2) {
					upperCase = Character.toLowerCase(upperCase);
					final char lowerCase = Character.toLowerCase(upperCase2);
					if (upperCase != lowerCase)
						return false;
				}
			}
		}

		return true;
	}
}
