/*
 * Appends each received chunk to the stream's chunk ring, a circular queue spread over fixed-size
 * blocks, adds the chunk length to the stream's remaining count and hands the stream to the
 * receiver. An error or a close marks the stream closed before the receiver is notified, so the
 * receiver sees the events in the order they arrive.
 */
package unnamed;

/** Packet listener that buffers received chunks into a {@link BufferedByteStream}. */
public final class BufferWriter implements PacketListener {

    /** Buffered stream populated by successive data chunks. */
    public final BufferedByteStream stream;
    /** Receiver that is notified after each event is processed. */
    public final Receiver receiver;

    BufferWriter(BufferedByteStream stream, Receiver receiver) {
        this.stream = stream;
        this.receiver = receiver;
    }

    @Override
    public final void onData(byte[] data) {
        final RingQueue chunks = this.stream.chunks;
        final ObjectList blocks = chunks.blocks;
        final int blockSize = chunks.blockSize;
        int capacity = blocks.size * blockSize;
        final int count = chunks.count;
        // when full, grow by one block while keeping the ring order
        if (count == capacity) {
            final Object[] block = new Object[blockSize];
            if (count != 0) {
                // The slots from head to the end of its block move to the same slots of the new
                // block, and that block is inserted right after the block that holds the last
                // element. For example, with blockSize 4, capacity 8 and head 6, slots 6 and 7
                // move, the block is inserted at index 2 and head becomes 10.
                final int moved = (capacity - chunks.head) % blockSize;
                final int head = chunks.head;
                for (int j = 0; j < moved; j++) {
                    final int pos = (head + j) % capacity;
                    final int slot = pos % blockSize;
                    final Object[] source = (Object[]) blocks.get(pos / blockSize);
                    block[slot] = source[slot];
                    source[slot] = null;
                }
                blocks.insert((head + chunks.count - 1) % capacity / blockSize + 1, block);
                final int oldHead = chunks.head;
                // A head of 0 needs no shift, because the new block is then appended after the
                // last element.
                if (oldHead != 0) {
                    chunks.head = oldHead + blockSize;
                }
            } else {
                blocks.add(block);
            }
            capacity += blockSize;
        }
        // Once there is room, this free slot follows the tail: head 10, count 8 and capacity 12
        // give slot 6, which the move emptied.
        final int index = (chunks.head + chunks.count) % capacity;
        ((Object[]) blocks.get(index / blockSize))[index % blockSize] = data;
        chunks.count++;
        this.stream.remaining += data.length;
        this.receiver.receive(this.stream);
    }

    @Override
    public final void onMessage(WrappedIoException message) {
        this.stream.remaining = Integer.MAX_VALUE;
        this.stream.pendingError = message;
        this.stream.closed = true;
        this.receiver.receive(this.stream);
    }

    @Override
    public final void onClose() {
        this.stream.closed = true;
        this.receiver.receive(this.stream);
    }
}
