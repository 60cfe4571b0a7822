package unnamed;

// Iterates from start to end by step.
public final class IntRangeIterator extends kotlin.collections.IntIterator {
	public final int step;

	public final int end;

	// Whether another value remains to be emitted
	public boolean hasMore;

	// Value returned by the next call
	public int next;

	@Override
	public final boolean hasNext() {
		return hasMore;
	}

	@Override
	public final int nextInt() {
		int next = this.next;
		// When the value reaches end exactly, end is returned once and the next call throws; if a
		// step skips past end, hasMore stays true and the iteration never ends.
		if (next == end) {
			if (hasMore) {
				this.hasMore = false;
				return next;
			}
			ExceptionHelper.throwEmpty();
			return 0;
		}
		this.next = step + next;
		return next;
	}

	public IntRangeIterator(int start, int end, int step) {
		this.step = step;
		this.end = end;
		// A step of 0 counts as negative here, so the range is non-empty only when start >= end.
		boolean more = step > 0 ? start <= end : start >= end;
		this.hasMore = more;
		// Without values the iterator starts at end
		int fallback = more ? start : end;
		this.next = fallback;
	}
}
