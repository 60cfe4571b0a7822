package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One ring of a LockFreeQueue. Its state word packs the head index (bits 0-29), the tail index
 * (bits 30-59), a frozen bit (60) and a closed bit (61). A frozen ring takes and gives no more
 * elements; next() then holds a larger ring with the elements that were left.
 */
public final class QueueSegment {

	/** Returned by poll when this ring is frozen and the queue must move on to next(). */
	public static final Object FROZEN = new Object();

	public static final long STATE_OFFSET;
	public static final long NEXT_OFFSET;
	static {
		try {
			STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueSegment.class.getDeclaredField("_state$volatile"));
			NEXT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueSegment.class.getDeclaredField("_next$volatile"));
		} catch (Throwable e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static final long INDEX_MASK = 0x3fffffffL;
	private static final long FROZEN_BIT = 1L << 60;
	private static final long CLOSED_BIT = 1L << 61;
	private static final int MAX_CAPACITY = 1 << 30;

	public final int capacity;
	public final boolean singleConsumer;
	private final int mask;
	private final AtomicReferenceArray<Object> slots;
	private volatile long _state$volatile;
	private volatile Object _next$volatile;

	public QueueSegment(int capacity, boolean singleConsumer) {
		this.capacity = capacity;
		this.singleConsumer = singleConsumer;
		this.mask = capacity - 1;
		this.slots = new AtomicReferenceArray<Object>(capacity);
	}

	/** Returns 0 when the element is added, 1 when this ring is frozen (or full), 2 when closed. */
	public final int tryAdd(Object elem) {
		while (true) {
			long state = UnsafeAccess.UNSAFE.getLongVolatile(this, STATE_OFFSET);
			if ((state & CLOSED_BIT) != 0L) {
				return 2;
			}
			if ((state & FROZEN_BIT) != 0L) {
				return 1;
			}
			int head = (int) (state & INDEX_MASK);
			int tail = (int) ((state >> 30) & INDEX_MASK);
			// A full ring, or a slot whose last consumer has not cleared it yet, freezes the ring
			// so that the queue moves the elements into a larger one.
			if (((tail - head) & INDEX_MASK) >= mask || slots.get(tail & mask) != null) {
				freeze();
				return 1;
			}
			long next = (state & ~(INDEX_MASK << 30)) | (((tail + 1) & INDEX_MASK) << 30);
			if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, state, next)) {
				slots.set(tail & mask, elem);
				return 0;
			}
		}
	}

	/** Takes the head element; null when empty, FROZEN when the queue must move on to next(). */
	public final Object poll() {
		while (true) {
			long state = UnsafeAccess.UNSAFE.getLongVolatile(this, STATE_OFFSET);
			if ((state & FROZEN_BIT) != 0L) {
				return FROZEN;
			}
			int head = (int) (state & INDEX_MASK);
			int tail = (int) ((state >> 30) & INDEX_MASK);
			if (head == tail) {
				return null;
			}
			Object elem = slots.get(head & mask);
			// The producer has claimed the slot but not written it yet.
			if (elem == null) {
				if (singleConsumer) {
					return null;
				}
				continue;
			}
			long next = (state & ~INDEX_MASK) | ((head + 1) & INDEX_MASK);
			if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, state, next)) {
				slots.set(head & mask, null);
				return elem;
			}
		}
	}

	/** Marks the ring closed; false when it is frozen, so that the close goes to next(). */
	public final boolean close() {
		while (true) {
			long state = UnsafeAccess.UNSAFE.getLongVolatile(this, STATE_OFFSET);
			if ((state & CLOSED_BIT) != 0L) {
				return true;
			}
			if ((state & FROZEN_BIT) != 0L) {
				return false;
			}
			if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, state, state | CLOSED_BIT)) {
				return true;
			}
		}
	}

	/** Freezes this ring and returns the ring that holds its remaining elements. */
	public final QueueSegment next() {
		long state = freeze();
		while (true) {
			QueueSegment next = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
			if (next != null) {
				return next;
			}
			QueueSegment copy = new QueueSegment(capacity < MAX_CAPACITY ? capacity * 2 : capacity, singleConsumer);
			int head = (int) (state & INDEX_MASK);
			int tail = (int) ((state >> 30) & INDEX_MASK);
			for (int index = head; index != tail; index = (int) ((index + 1) & INDEX_MASK)) {
				Object elem;
				// A producer that claimed the slot before the freeze writes it shortly.
				while ((elem = slots.get(index & mask)) == null) {
					Thread.yield();
				}
				copy.slots.set(index & copy.mask, elem);
			}
			copy._state$volatile = state & ~FROZEN_BIT;
			UnsafeAccess.UNSAFE.compareAndSwapObject(this, NEXT_OFFSET, null, copy);
		}
	}

	private long freeze() {
		while (true) {
			long state = UnsafeAccess.UNSAFE.getLongVolatile(this, STATE_OFFSET);
			if ((state & FROZEN_BIT) != 0L) {
				return state;
			}
			long frozen = state | FROZEN_BIT;
			if (UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, state, frozen)) {
				return frozen;
			}
		}
	}
}
