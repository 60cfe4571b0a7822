/*
 * Splits a string into lines ending at '\n', '\r' or a pair of them, one line per readLine call,
 * keeping its position in i.
 */
package unnamed;

public final class LineReader {
	public final String s;
	public int i;
	public boolean hasLf;
	public boolean hasCr;

	public LineReader(String s) {
		this.s = s;
		i = 0;
		hasLf = true;
		hasCr = true;
	}

	/** Returns the next line without its terminator, or null at the end of the text */
	public final String readLine() {
		int lf = -1;
		// hasLf and hasCr drop to false once no terminator of that kind remains past i, so later
		// calls skip that scan.
		if (hasLf) {
			lf = s.indexOf('\n', i);
			if (lf == -1) hasLf = false;
		}

		int cr = -1;
		if (hasCr) {
			cr = s.indexOf('\r', i);
			if (cr == -1) hasCr = false;
		}

		int bound;
		if (lf == -1) {
			if (cr == -1) {
				if (i == s.length()) return null;

				String substring = s.substring(i, s.length());
				i = s.length();
				return substring;
			} else {
				bound = cr;
			}
		} else {
			if (cr == -1) {
				bound = lf;
			} else {
				bound = (lf < cr) ? lf : cr;
			}
		}

		String substring = s.substring(i, bound);
		i = bound;

		boolean isFirst1 = true, isFirst2 = true;
		// Consumes at most one '\n' and one '\r', so "\r\n" ends a single line while "\n\n" yields
		// an empty line between.
		while (i < s.length() && ((s.charAt(i) == '\n' && isFirst1) || (s.charAt(i) == '\r' && isFirst2))) {
			if (s.charAt(i) == '\n') isFirst1 = false;
			if (s.charAt(i) == '\r') isFirst2 = false;
			i++;
		}
		return substring;
	}
}
