package unnamed;

/**
 * The contextual forms of the Arabic letters (U+0621 to U+06CC, with the Persian letters), as
 * ShapedText reads them: FORMS[c - 1569][0] holds the isolated, final, initial and medial form of
 * letter c (index: joins next << 1 | joins previous; a letter that joins only to the right has no
 * initial or medial form), FORMS[alef - 1569][1] the lam-alef ligature (isolated at 2, final at 3)
 * and, at 0 and 1, the zero-width character that the alef becomes after its lam. The combining
 * marks stand as themselves.
 */
public final class ArabicShaper {

	public static final int FIRST = 0x0621;
	public static final int LAST = 0x06CC;
	/** Stands for an alef that a lam-alef ligature has taken in. */
	public static final char JOINED = '\u200B';

	public static final int[][][] FORMS = new int[LAST - FIRST + 1][2][4];

	/** The harakat and other combining marks, which are skipped when neighbours are looked for. */
	public static final BitVector DIACRITICS = new BitVector(0x10000, false);

	static {
		right(0x0621, 0xFE80, 0xFE80);
		right(0x0622, 0xFE81, 0xFE82);
		right(0x0623, 0xFE83, 0xFE84);
		right(0x0624, 0xFE85, 0xFE86);
		right(0x0625, 0xFE87, 0xFE88);
		dual(0x0626, 0xFE89);
		right(0x0627, 0xFE8D, 0xFE8E);
		dual(0x0628, 0xFE8F);
		right(0x0629, 0xFE93, 0xFE94);
		// Teh to khah come in fours from U+FE95.
		for (int c = 0x062A; c <= 0x062E; c++) {
			dual(c, 0xFE95 + (c - 0x062A) * 4);
		}
		// Dal, thal, reh and zain in twos from U+FEA9.
		for (int c = 0x062F; c <= 0x0632; c++) {
			right(c, 0xFEA9 + (c - 0x062F) * 2, 0xFEAA + (c - 0x062F) * 2);
		}
		// Seen to ghain in fours from U+FEB1.
		for (int c = 0x0633; c <= 0x063A; c++) {
			dual(c, 0xFEB1 + (c - 0x0633) * 4);
		}
		// The tatweel joins on both sides and keeps its shape.
		FORMS[0x0640 - FIRST][0] = new int[] {0x0640, 0x0640, 0x0640, 0x0640};
		// Feh to heh in fours from U+FED1.
		for (int c = 0x0641; c <= 0x0647; c++) {
			dual(c, 0xFED1 + (c - 0x0641) * 4);
		}
		right(0x0648, 0xFEED, 0xFEEE);
		right(0x0649, 0xFEEF, 0xFEF0);
		dual(0x064A, 0xFEF1);
		right(0x0671, 0xFB50, 0xFB51);
		dual(0x067E, 0xFB56);
		dual(0x0686, 0xFB7A);
		right(0x0698, 0xFB8A, 0xFB8B);
		dual(0x06A9, 0xFB8E);
		dual(0x06AF, 0xFB92);
		dual(0x06CC, 0xFBFC);

		ligature(0x0622, 0xFEF5);
		ligature(0x0623, 0xFEF7);
		ligature(0x0625, 0xFEF9);
		ligature(0x0627, 0xFEFB);

		// The marks keep their own shape, so ShapedText meets them as Arabic and returns them early.
		for (int c = 0x064B; c <= 0x0670; c = c == 0x0655 ? 0x0670 : c + 1) {
			DIACRITICS.set(c);
			right(c, c, c);
		}
	}

	/** A letter with four forms from first on: isolated, final, initial, medial. */
	private static void dual(int c, int first) {
		FORMS[c - FIRST][0] = new int[] {first, first + 1, first + 2, first + 3};
	}

	/** A letter that joins only to the letter before it (or, for hamza, to none). */
	private static void right(int c, int isolated, int last) {
		FORMS[c - FIRST][0] = new int[] {isolated, last, 0, 0};
	}

	private static void ligature(int alef, int isolated) {
		FORMS[alef - FIRST][1] = new int[] {JOINED, JOINED, isolated, isolated + 1};
	}

	public static boolean isArabic(char c) {
		return c >= FIRST && c <= LAST && FORMS[c - FIRST][0][0] != 0;
	}
}
