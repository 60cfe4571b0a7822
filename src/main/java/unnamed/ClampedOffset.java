/*
 * Mirrors a time against the delegate's length, returning length minus time clamped to the range 0
 * to length, so time 30 of length 100 gives 70.
 */
package unnamed;

public final class ClampedOffset extends DelegatingTimeFilter {

	@Override
	public final byte getLevel() {
		return 1;
	}

	@Override
	public final long getLength() {
		return this.delegate.getLength();
	}
	
	@Override
	public final long adjustTime(long time) {
		long length = this.delegate.getLength();
		time = length - time;
		int[] table = MathUtils.TABLE;
		if(time < 0L) {
			return 0L;
		} else {
			return time > length ? length : time;
		}
	}

}
