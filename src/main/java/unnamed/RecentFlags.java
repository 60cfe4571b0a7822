/*
 * Decides whether a gesture tracker is enabled from a shared flag history.
 */
package unnamed;

public abstract class RecentFlags {
	public static final RingBuffer history = new RingBuffer(4, (byte) 0);

	static {
		history.pushObject(Boolean.TRUE);
	}

	public static boolean isEnabled(GestureTracker valueHolder) {
		RingBuffer ringBuffer = history;
		int count = ringBuffer.count;
		// An empty history means enabled; otherwise the newest flag or the tracker's own
		// enabledFlag decides.
		return count <= 0 ? true : ((Boolean) ringBuffer.getObject(count - 1)).booleanValue() || valueHolder.enabledFlag;
	}
}
