/*
 * Transforms characters as they are read. charAt replaces an Arabic letter with a form chosen from
 * its joining neighbours, returns U+0900 to U+097F untouched, and remaps four Latin letters, while
 * length reports the wrapped length. Nothing is cached, so every charAt call repeats the neighbour
 * scan, and text must be set before either method runs.
 */
package unnamed;

/**
 * ShapedText is a special TextSource wrapper that shapes Arabic characters into their contextual forms.
 */
public abstract class ShapedText extends TextBase implements Charsequence3 {

    public CharSequence text;

    @Override
    public final char charAt(int index) {
        final char c = text.charAt(index);
        if (ArabicShaper.isArabic(c)) {
            final CharSequence str = text;
            final int[][][] shapes = ArabicShaper.FORMS;
            final char priorChar = str.charAt(index);
            final BitVector diacritics = ArabicShaper.DIACRITICS;
            if (diacritics.contains(priorChar))
                return priorChar != '\u0654' ? priorChar : '\u035b';
            final int len = str.length();
            // skip up to four diacritics on each side to find the joining neighbours
            int before = index - 1;
            // Each scan stops at a non-diacritic, at the string's end, or after four diacritics; a
            // neighbour beyond the string counts as 0.
            for (int counter = 4; counter > 0 && before >= 0 && diacritics.contains(str.charAt(before)); counter--, before--) {
            }
            int prevChar = before >= 0 ? str.charAt(before) : 0;
            int after = index + 1;
            for (int counter = 4; counter > 0 && after < len && diacritics.contains(str.charAt(after)); counter--, after++) {
            }
            final char nextChar = after < len ? str.charAt(after) : '\0';
            // lam followed by a letter that forms a ligature with it
            final int lam = priorChar == '\u0644' && ArabicShaper.isArabic(nextChar) && shapes[nextChar - 1569][1][2] != 0 ? 1 : 0;
            final int form = (prevChar == 1604 && ArabicShaper.isArabic(priorChar) && shapes[priorChar - 1569][1][2] != 0 ? 1 : 0) | lam;
            final int joinsNext = (((ArabicShaper.isArabic(nextChar) ? 1 : 0) | form)
                    & (ArabicShaper.isArabic(priorChar) && shapes[priorChar - 1569][0][3] != 0 ? 1 : 0)) << 1;
            int joinsPrev = 0;
            if (ArabicShaper.isArabic((char) prevChar)) {
                prevChar -= 1569;
                if (shapes[prevChar][0][3] != 0) joinsPrev = 1;
            }
            // With lam set to 1, the row comes from the next letter instead of this one; the last
            // index is joinsNext|joinsPrev, from 0 to 3. For example, a letter joined on both
            // sides with lam and form both 0 reads shapes[c - 1569][0][3].
            return (char) shapes[priorChar * (lam ^ 1) + nextChar * lam - 1569][form][joinsNext | joinsPrev];
        }
        if (c >= '\u0900' && c <= '\u097f') return text.charAt(index);
        // Maps U+0218 to U+021B, the comma-below S and T letters, to the cedilla forms U+015E,
        // U+015F, U+0162 and U+0163; every other character passes through.
        switch (c) {
            case '\u0218':
                return '\u015e';
            case '\u0219':
                return '\u015f';
            case '\u021a':
                return '\u0162';
            case '\u021b':
                return '\u0163';
            default:
                return c;
        }
    }

    @Override
    public final int length() {
        return text.length();
    }
}
