/*
 * Plain holder of a shared default codec and two style fields.
 */
package unnamed;

public final class TextSettings
{
	public static final TypedCodec3
	DEFAULT_CONVERTER = new TypedCodec3((byte)11);
	public       DualIndexSet styleSource;
	public       DateTime styleFormat;
}
