package unnamed;

/**
 * The state of a ring buffer as RingBuffer.snapshot hands it out: the element count, the head
 * position and the buffer.
 */
public final class RingBufferSnapshot {
    public int count;
    public int head;
    public String buffer;
}
