/*
 * Stores a set of ints in an open-addressed table with linear probing. A slot value of 0 marks an
 * empty slot, so the value 0 itself is kept in the hasZero flag and still counted in size. Lookups
 * and inserts both go through findSlot, and the table doubles once size reaches the threshold.
 */
package unnamed;

public final class IntHashSet
{
    public final float loadFactor;
    public int threshold;
    public int mask;
    public int shift;
    public int[] table;
    public int size;
    public boolean hasZero;

    public IntHashSet(final int heightCapacity)
    {
        this(heightCapacity, 0.8F);
    }

    public IntHashSet(final int heightCapacity, final float loadFactor)
    {
        if (loadFactor <= 0.0F || loadFactor >= 1.0F)
        {ExceptionHelper.throwIllegalArgument(Formatter.format("loadFactor must be > 0 and < 1: ", loadFactor));
        }
        this.loadFactor = loadFactor;
        // The mask and shift below give valid indices only when the capacity is a power of two;
        // rehash keeps that true by doubling.
        final int tableCapacity = AppContext.capacityFor(heightCapacity, loadFactor);
        // A capacity of 16 with a load factor of 0.8 gives a threshold of 12.
        this.threshold = (int)((float)tableCapacity * loadFactor);
        this.mask = tableCapacity - 1;
        // With a capacity of 16 the mask is 15 and the shift is 60, so hashing keeps the top 4
        // bits of the 64-bit product as an index from 0 to 15.
        this.shift = Long.numberOfLeadingZeros(this.mask);
        this.table = new int[tableCapacity];
    }

    public final boolean add(final int i)
    {
        if (i == 0)
        {
            if (!this.hasZero)
            {
                this.hasZero = true;
                ++this.size;
                return true;
            }
        }
        else
        {
            final int tableIndex = this.findSlot(i);
            if (tableIndex < 0)
            {
                // findSlot encodes a free slot as a negative value, so a return of -4 means slot
                // 3.
                this.table[-(tableIndex + 1)] = i;
                if (++this.size >= this.threshold)
                {this.rehash(this.table.length << 1);
                }
                return true;
            }
        }
        return false;
    }

    public final boolean contains(final int i)
    {
        return i == 0 ? this.hasZero : this.findSlot(i) >= 0;
    }

    public final int findSlot(final int i)
    {
        final int[] table1 = this.table;
        int j = (int)(i * -7046029254386353131L >>> this.shift);
        int k;
        // The loop relies on the table always keeping an empty slot, which a threshold below the
        // table length provides.
        while ((k = table1[j]) != 0)
        {
            if (k == i)
            {return j;
            }
            ++j;
            j &= this.mask;
        }
        // When the value is absent, the result is -(slot + 1) for the empty slot where probing
        // stopped. It is therefore always negative and still names the insert position.
        return -(j + 1);
    }

    public final void rehash(final int capacity1)
    {
        final int oldCapacity = this.table.length;
        // Entries are reinserted using the new shift and mask, since their positions depend on the
        // table size.
        this.threshold = (int)((float)capacity1 * this.loadFactor);
        this.mask = capacity1 - 1;
        this.shift = Long.numberOfLeadingZeros(this.mask);
        final int[] oldTable = this.table;
        this.table = new int[capacity1];
        if (this.size > 0)
        {
            for (int i = 0; i < oldCapacity; ++i)
            {
                final int s = oldTable[i];
                if (s != 0)
                {
                	int slotNum;
                	int[] table1 = this.table;
                	// linear probing for the first free slot
                	for (slotNum = (int)(s * -7046029254386353131L >>> this.shift); table1[slotNum] != 0; ++slotNum, slotNum &= this.mask)
                    {

                    }
                    table1[slotNum] = s;
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object otherobj)
    {
        if (otherobj instanceof IntHashSet)
        {
            final IntHashSet intset1 = (IntHashSet)otherobj;
            // If the sizes match and every nonzero value of this set is found in the other, both
            // sets hold the same values.
            if (intset1.size == this.size && intset1.hasZero == this.hasZero)
            {
                final int[] arrayOfInt;
                final int len = (arrayOfInt = this.table).length;
                for (int i = 0; i < len; ++i)
                {
                    final int x = arrayOfInt[i];
                    if (x != 0 && !intset1.contains(x))
                    {
                    	return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Summing the values makes the hash independent of slot order, so equal sets get equal
        // hashes; the value 0 adds only through size.
        int h = this.size;
        final int[] arrayOfInt;
        for (int len = (arrayOfInt = this.table).length, j = 0; j < len; ++j)
        {
            final int t = arrayOfInt[j];
            if (t != 0)
            {h += t;
            }
        }
        return h;
    }

    @Override
    public final String toString()
    {
        if (this.size == 0)
        {return "[]";
        }
        final CsvWriter csvout = new CsvWriter(32);
        csvout.appendChar('[');
        final int[] table1 = this.table;
        int slotNum = table1.length;
        // The first value is printed without a separator: 0 when present, otherwise the first
        // nonzero slot found scanning from the end. The rest follow with ", ", so {0, 5} prints as
        // [0, 5].
        if (!this.hasZero)
        {
            while (slotNum-- > 0)
            {
                final int zeroIndex = table1[slotNum];
                if (zeroIndex != 0)
                {
                    csvout.appendInt(zeroIndex);
                    break;
                }
            }
        }
        else
        {csvout.appendString("0");
        }
        while (slotNum-- > 0)
        {
            final int zeroIndex = table1[slotNum];
            if (zeroIndex != 0)
            {
                csvout.appendString(", ");
                csvout.appendInt(zeroIndex);
            }
        }
        csvout.appendChar(']');
        return csvout.toString();
    }
}
