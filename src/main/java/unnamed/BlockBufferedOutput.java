/*
 * Collects written bytes into a list of 256-byte blocks and forwards nothing until commit is
 * called. commit then sends, through the superclass write methods, a four-byte length prefix
 * followed by exactly the buffered bytes, and resets the counters for the next message. Blocks are
 * kept across commits, so later messages write over arrays that already exist instead of
 * allocating new ones.
 */
package unnamed;

public final class BlockBufferedOutput extends DelegatingWrapper
{
    public BlockBufferedOutput(ByteOutput2 output)
    {
        super(output, (byte) 8);
        int[] table = MathUtils.TABLE;
        // Upper bound on how many blocks the list may keep after a commit; the trim loop at the
        // end of commit removes blocks above this count.
        this.maxBlockSize = 8388608;
        this.blockIndex = 0;
        this.offsetInBlock = 0;
        this.totalBytes = 0;
        this.blocks = new ObjectList(8, 0);
    }

    @Override
    public final void writeByte(byte value)
    {
        // A block is allocated only when the write position first moves past the blocks already
        // held, so a list kept from an earlier commit is reused.
        if (this.blockIndex >= this.blocks.size) {
            this.blocks.add(new byte[256]);
        }

        byte[] block = (byte[])this.blocks.get(this.blockIndex);
        block[this.offsetInBlock] = value;
        int offset = this.offsetInBlock;
        int next = offset + 1;
        this.offsetInBlock = next;
        int totalBytes = this.totalBytes;
        byte increment = 1;
        totalBytes += increment;
        this.totalBytes = totalBytes;
        // Once a block is full, the position moves to the start of the next index; that block is
        // allocated lazily by the next writeByte.
        if (next >= 256) {
            ++this.blockIndex;
            this.offsetInBlock = 0;
        }
    }

    @Override
    public final void write(byte[] buf, int off, int len)
    {
        for (int i = 0; i < len; ++i)
            this.writeByte(buf[off + i]);
    }

    @Override
    public final void commit()
    {
        super.writeByte((byte)(this.totalBytes >>> 24)); // length prefix, big endian
        super.writeByte((byte)(this.totalBytes >>> 16));
        super.writeByte((byte)(this.totalBytes >>> 8));
        super.writeByte((byte)this.totalBytes);
        int len = this.totalBytes;

        // Ceiling division: for example, 600 bytes gives (600 + 255) / 256 = 3 blocks.
        int numBlocks = (len + 256 - 1) / 256; // number of 256-byte blocks in use

        int i;
        for (i = 0; i < numBlocks; ++i)
        {
            // For 600 bytes, blocks 0 and 1 are written whole, which leaves len at 344 and then
            // 88, and block 2 is cut to 88 bytes. At exactly 256 bytes the else branch writes the
            // whole single block. Zero bytes writes only the prefix.
            if (len > 256)
            {
                super.write((byte[])this.blocks.get(i));
                len -= 256;
            }
            else
            {
                super.write((byte[])this.blocks.get(i), 0, len);
            }
        }

        // Reset the buffer
        this.blockIndex = 0;
        this.offsetInBlock = 0;
        this.totalBytes = 0;

        // Trims blocks above maxBlockSize from the end of the list; smaller lists are kept whole
        // for reuse.
        while (this.blocks.size > this.maxBlockSize) {
            this.blocks.removeAt(this.blocks.size - 1);
        }
    }

    @Override
    public final void write(byte[] buf)
    {
        this.write(buf, 0, buf.length);
    }

    /**
     * totalBytes is an int, so it fits the four-byte prefix that commit writes.
     */
    public final int maxBlockSize;
    public int blockIndex;
    public int offsetInBlock;
    public int totalBytes;
    public final ObjectArrayList blocks;

}
