/*
 * Stores appended bytes in a growable ring made of equal power-of-two blocks held in a list. A
 * logical index is added to head and taken modulo capacity, then split by shift into a block
 * number and by blockMask into an offset. The constructor fixes the block size, append adds one
 * block whenever the ring is full, and get reads by logical index.
 */
package unnamed;

public final class ByteRingBuffer {

    public final int shift;
    public final int blockSize;
    public final int blockMask;
    /** Actually <code>byte[]</code> */
    public final ObjectArrayList blocks;

    public int count;
    public int capacity;
    public int head;

    public ByteRingBuffer(int size) {
        // block size derived from the requested size
        int unit = 32;
        if (size >= 32) {
            if (size >= 57344) {
                unit = 32768;
            } else if (size >= 8192) {
                unit = Formatter.scale(size, 8192, 2, 8192);
            } else {
                unit = size;
            }
        }

        if (unit < 0) {
            Failure.illegalArgument(StringUtil.join(unit, "Input \"a\" cannot be negative ", "."));
            throw null;
        }

        // shift of the smallest power of two not below unit
        int bits = 0;
        // Rounds unit up to a power of two: a unit of 100 stops at power 128 with bits 7, giving
        // blockSize 128 and blockMask 127.
        for (int power = 1; power > 0; power <<= 1) {
            if (unit <= power) {
                shift = bits <= 0 ? 0 : bits;

                blockSize = MathUtil.pow(2, shift);
                blockMask = blockSize - 1;

                blocks = new ObjectList((size >> shift) + 2, 0);
                count = 0;
                capacity = 0;
                head = 0;
                return;
            }
            bits++;
        }

        Failure.illegalArgument(StringUtil.join(unit, "Cannot determine power of 2 value shift for ", "."));
        throw null;
    }

    public void append(byte value) {
        int oldCapacity = capacity;
        int count = this.count;
        var blocks = this.blocks;

        // The ring is full, including the first call when count and capacity are both zero, so one
        // block is added.
        if (count == oldCapacity) {
            int newLength = this.blockSize;
            byte[] newChunk = new byte[newLength];

            if (count != 0) {
                int chunkIndex = blockMask;
                // With head in mid-block, the block holding the last element also holds the head's
                // run, which is copied into the new block at the same offsets before the new block
                // is inserted right after it. With blockSize 4, capacity 8 and head 2, offsets 2
                // and 3 are copied, head becomes 6, and the next append lands at 2.
                int tail = oldCapacity - this.head & chunkIndex;
                for(int i = 0; i < tail; ++i) {
                    int index = (this.head + i) % oldCapacity;
                    int blockIndex = index & chunkIndex;
                    byte[] block = (byte[]) blocks.get(index >> this.shift);
                    newChunk[blockIndex] = block[blockIndex];
                }

                blocks.insert(((this.head + this.count - 1) % oldCapacity >> this.shift) + 1, newChunk);

                int h = this.head;
                if (h != 0) {
                    this.head = h + newLength;
                }

            } else {
                blocks.add(newChunk);
            }

            capacity = blocks.size * newLength;
            oldCapacity += newLength;
        }

        // oldCapacity now counts any added block, so this is the free slot just past the last
        // element.
        int index = (this.head + this.count) % oldCapacity;
        byte[] block = (byte[]) blocks.elements[index >> this.shift];
        block[index & this.blockMask] = value;
        this.count++;
    }

    public byte get(int index) {
        int capacity = this.capacity;
        // Index 0 is the element at head.
        int offset = head + index;

        return ((byte[]) blocks.elements[offset % capacity >> shift])[offset % capacity & blockMask];
    }

}
