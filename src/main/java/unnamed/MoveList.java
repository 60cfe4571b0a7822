/*
 * Fixed buffer of 256 move entries, allocated once and reused. append fills the next slot in place
 * and getEntry reads back only filled slots.
 */
package unnamed;

public final class MoveList
{
	public int size;
	
	public final MoveEntry[] entries;
	
	public MoveList()
	{
		super();
		
		size    = 0;
		entries = new MoveEntry[256];
		
		for (int i = 0; i < entries.length; i ++)
		{
			entries[i] = new MoveEntry();
		}
	}
	
	public final void append(BitboardPosition position, PieceType piece, int sourcePos, int destPos, PieceType promoted)
	{
		// There is no bounds check, so at most 256 appends fit. A further one indexes past the
		// array.
		entries[size++].set(position, MoveType.REGULAR, piece, sourcePos, destPos, promoted);
	}
	
	public final MoveEntry getEntry(int index)
	{
		if (index < size)
		{
			return entries[index];
		}
		
		// An index at or beyond size is rejected through Log3.throwMessage. The null return is
		// reached only if that call returns.
		Log3.throwMessage("Index is too large.");
		
		return null;
	}
}
