/*
 * Queue of Runnables built from a chain of QueueSegment objects, with the current segment held in
 * a volatile field that is read and swapped through Unsafe at CUR_OFFSET. offer, poll and
 * closeQueue each act on the current segment. When the segment cannot take the operation, they
 * swing the field to cur.next() and retry.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeQueue {

	private volatile Object _cur$volatile = new QueueSegment(8, false);

	public static final long CUR_OFFSET;
	static {
		try {
			// If the field lookup fails, rethrow passes the exception out of the static
			// initialiser unchecked.
			CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public final boolean offer(Runnable elem) {
		while (true) {
			QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
			// tryAdd gives 0 when the element was added and 1 when this segment is done, so the
			// next segment is tried. It gives 2 when the queue takes no more elements.
			switch (cur.tryAdd(elem)) {
				case 0: return true;
				case 1: {
					QueueSegment next = cur.next();
					// Ends once this thread advances the field, or once it sees that another
					// thread already did; either way the outer loop then reads the new segment.
					while (true) {
						if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur, next)) break;
						if (UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET) != cur) break;
					}
					continue;
				}
				case 2: return false;
			}
		}
	}

	public final void closeQueue() {
		while (true) {
			QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
			if (cur.close()) return;
			QueueSegment next = cur.next();
			while (true) {
				if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur, next)) break;
				if (UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET) != cur) break;
			}
		}
	}

	public final int size() {
		QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
		// difference of the two 30-bit indices packed into the segment's state word
		long state = UnsafeAccess.UNSAFE.getLongVolatile(cur, QueueSegment.STATE_OFFSET);
		// Masking to 30 bits keeps the result non-negative across wrap: high 5 and low 3 give 2,
		// and high 1 and low 0x3fffffff also give 2.
		return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (state & 0x3fffffffL) & 0x3fffffff;
	}

	public final Object poll() {
		while (true) {
			QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
			Object result = cur.poll();
			// FROZEN means this segment gives no more elements, so the queue moves on; any other
			// result is returned as is.
			if (result != QueueSegment.FROZEN) return result;
			QueueSegment next = cur.next();
			while (true) {
				if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, cur, next)) break;
				if (UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET) != cur) break;
			}
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T)e;
	}
}
