/*
 * Pads a delegate timeline with startOffset before it and endOffset after it. getLength includes
 * both pads, and adjustTime shifts an outer time back by startOffset and clamps it into the
 * delegate's range.
 */
package unnamed;

public final class TimeOffsetSource extends DelegatingTimeFilter {
	public long startOffset;
	public long endOffset;

	@Override
	public final long getLength() {
		return this.startOffset + this.delegate.getLength() + this.endOffset;
	}

	@Override
	public final long adjustTime(final long fTime) {
		final long length = this.delegate.getLength();
		final long time = fTime - this.startOffset;
		// For example, with a delegate length of 1000 and startOffset 200: time 100 maps to 0,
		// time 700 maps to 500, and time 1500 clamps to 1000.
		if (time < 0L)
			return 0L;
		if (time > length)
			return length;
		return time;
	}

	@Override
	public final byte getLevel() {
		return 3;
	}
}
