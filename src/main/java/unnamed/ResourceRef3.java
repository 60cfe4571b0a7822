/*
 * Holds a comparable key as its identity, which id returns, along with a timestamp, head and tail
 * references and a closed flag. CODEC and BUFFER_CODEC_PRIV name the same TypeCodec.
 */
package unnamed;

public final class ResourceRef3 implements Identifiable {

	public final ComparableKey3 owner;

	public long timestamp;

	public ComparableWrapper headRef;
	public ComparableWrapper tailRef;

	public boolean closed;

	public ResourceRef3(ComparableKey3 owner) {
		this.owner = owner;
	}

	@Override
	public final ComparableValueBox id() {
		return this.owner;
	}

	public static final TypeCodec CODEC;

	static {
		CODEC = new TypeCodec((byte) 21);
	}

	public static final TypeCodec BUFFER_CODEC_PRIV = CODEC;
}
