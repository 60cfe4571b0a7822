package unnamed;

/**
 * First-in first-out queue kept as a ring over fixed-size blocks: the element at logical position
 * i sits at slot (head + i) % capacity, in block slot / blockSize. The writer (BufferWriter) adds
 * a block when the ring is full; readers look at and take elements from the front.
 */
public final class RingQueue {
	public final ObjectList blocks;
	public final int blockSize;
	public int head;
	public int count;

	public RingQueue() {
		this(16);
	}

	public RingQueue(int blockSize) {
		this.blocks = new ObjectList(4, 0);
		this.blockSize = blockSize;
	}

	private int capacity() {
		return this.blocks.size * this.blockSize;
	}

	/**
	 * The element at position index from the front, which must be below count.
	 */
	public Object getAt(int index) {
		if (index < 0 || index >= this.count) {
			throw new IndexOutOfBoundsException("index " + index + ", count " + this.count);
		}
		int slot = (this.head + index) % capacity();
		return ((Object[]) this.blocks.get(slot / this.blockSize))[slot % this.blockSize];
	}

	/**
	 * Takes the front element off the queue and returns it; null when the queue is empty.
	 */
	public Object poll() {
		if (this.count == 0) {
			return null;
		}
		Object[] block = (Object[]) this.blocks.get(this.head / this.blockSize);
		Object first = block[this.head % this.blockSize];
		block[this.head % this.blockSize] = null;
		this.head = (this.head + 1) % capacity();
		this.count--;
		return first;
	}
}
