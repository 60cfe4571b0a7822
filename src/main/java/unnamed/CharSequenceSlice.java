/*
 * A window over another text: each index is shifted by start before it reaches the source, and the
 * length is end minus start.
 */
package unnamed;

/**
 * A slice view of a char sequence.
 */
public final class CharSequenceSlice extends AbstractText {
	public final TextBase source;
	public final int end;
	public final int start;
	
	/**
	 * End comes before start here; for example, (src, 7, 3) covers source indexes 3 to 6, a length
	 * of 4.
	 */
	public CharSequenceSlice(TextBase source, int end, int start) {
		this.source = source;
		this.end = end;
		this.start = start;
	}

	@Override
	public final IconTextItem itemAt(int i) {
		return this.source.itemAt(this.start + i);
	}

	@Override
	public final char charAt(int i) {
		return this.source.charAt(this.start + i);
	}

	@Override
	public final int length() {
		return this.end - this.start;
	}

	@Override
	public final LinkSource subSequence(int i, int i1) {
		// Slices the same source, not this slice; both bounds are offset by this start, so i and
		// i1 are relative to this view.
		return new CharSequenceSlice(this.source, this.start + i1, this.start + i);
	}
}
