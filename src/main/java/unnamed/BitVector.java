package unnamed;

import java.util.Arrays;

// 这是一个位向量表示对象。
final public class BitVector
{
	public static final TypedRecordCodec DEFAULT_CODEC = new TypedRecordCodec((byte) 5);

	/** 状态位字段。 */
	public BitSet2 bits;

	/** 位的数量 */
	public int size;

	/** The number of bits, the same as size, as the action history bar reads it; kept equal to size. */
	public int count;

	public BitVector(int num, boolean state)
	{
		this.bits = new BitSet2(num, state);
		this.size = num;
		this.count = num;
	}

	public final boolean get(int idx)
	{
		// Only the upper bound is checked here; a negative index is passed straight to the bit
		// set.
		if (idx >= this.size)
		{
			Errors.throwMessage(UiUtils.concatWithInt(idx, "Index out of bounds: ", "."));
			return false;
		}

		return this.bits.get(idx);
	}

	public final void set(int idx)
	{
		if (idx < this.size)
		{
			this.bits.set(idx, true);
		}
		else
		{
			Errors.throwMessage(UiUtils.concatWithInt(idx, "Index out of bounds: ", "."));
		}
	}

	/** Whether the bit is set, the same as get(int). */
	public final boolean contains(int idx)
	{
		return get(idx);
	}

	public final boolean test(int idx)
	{
		return get(idx);
	}

	/** Whether the bit is set, the same as get(int), as the action history bar reads it. */
	public final boolean isSet(int idx)
	{
		return get(idx);
	}

	/** Whether the flag is set, the same as get(int), as the account settings screen reads a setting. */
	public final boolean isEnabled(int idx)
	{
		return get(idx);
	}

	/** Whether the flag is set, the same as get(int), as the faction labels read a user setting. */
	public final boolean isFlagSet(int idx)
	{
		return get(idx);
	}

	/**
	 * Sets or clears one flag, as the e-mail field stores the account settings; the vector grows
	 * to hold the flag first.
	 */
	public final void setFlag(int idx, boolean state)
	{
		if (idx >= this.size)
		{
			setSize(idx + 1);
		}
		this.bits.set(idx, state);
	}

	/** Sets one bit, the same as set(int). */
	public final void mark(int idx)
	{
		set(idx);
	}

	/** Sets every bit to the state, the same as fill. */
	public final void set(boolean state)
	{
		fill(state);
	}

	public final void setAll(boolean state)
	{
		fill(state);
	}

	/**
	 * 将位向量中的所有标志设置为1或0。
	 *
	 * @param state 标记状态。
	 */
	public final void fill(boolean state)
	{
		final BitSet2 bits = this.bits;

		if (state)
		{
			// Only the first size bits are set, so padding bits in the last byte stay clear and
			// equals() and toString() are unaffected.
			bits.setRange(this.size, true);
		}
		else
		{
			// Clearing every byte is fine for false because padding bits must be zero anyway.
			Arrays.fill(bits.bits, (byte) 0);
		}
	}

	public final void setSize(int cap)
	{
		if (cap != this.size)
		{
			this.size = cap;
			this.count = cap;

			// 计算字节数组的长度
			final BitSet2 e = this.bits;
			final byte[] b = e.bits;

			// Rounds up to whole bytes, e.g. cap 13 gives (13 + 7) >> 3 = 2 bytes.
			final int l = (cap + 7) >> 3;
			byte[] n;

			if (l != b.length)
			{ // 重新创建和填充
				e.bits = n = new byte[l];
				// Growing keeps the old bytes and zero-fills the tail; shrinking truncates to the
				// new length.
				System.arraycopy(b, 0, n, 0, l <= b.length ? l : b.length);
			}
			else
			{ // 尺寸未改变
				n = b;
			}

			// 清除最后一个字节中多余的位
			final int s = cap % 8;
			// Masks off bits past cap, e.g. cap 13 gives s = 5 and a mask of 0x1F on the last
			// byte, so a later grow never revives stale bits.
			if (s != 0)
			{
				n[l - 1] &= 0xFF >> (8 - s);
			}
		}
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (other instanceof BitVector)
		{
			BitVector b = (BitVector) other;

			if (this.size != b.size)
			{
				return false;
			}
			else if (!this.bits.equals(b.bits))
			{
				return false;
			}
			else
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public final int hashCode()
	{
		// Size is mixed in so vectors with equal bytes but different lengths usually hash apart.
		return this.size ^ this.bits.hashCode();
	}

	@Override
	public final String toString()
	{
		return this.bits.toHex(this.size);
	}

	public BitVector()
	{
	}

}
