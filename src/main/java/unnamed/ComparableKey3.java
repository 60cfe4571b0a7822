/*
 * Wraps a Comparable in a ComparableHolder2; CODEC, INSTANCE and ORDER all refer to one TypeCodec
 * built from byte 22.
 */
package unnamed;

public final class ComparableKey3 extends ComparableHolder2
{
	public static final TypeCodec CODEC = new TypeCodec((byte) 22);
	public static final TypeCodec INSTANCE = CODEC;
	public static final TypeCodec ORDER = CODEC;

	public ComparableKey3(Comparable value)
	{
		super(value);
	}
}
