package unnamed;

/**
 * The state of a ring buffer as RingBuffer.snapshot hands it out: a is the element count, b the
 * head position and c the buffer.
 */
public final class w7 {
    public int a;
    public int b;
    public String c;
}
