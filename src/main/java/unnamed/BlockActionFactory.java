/*
 * Creates a kind 3 DualLayerView for the given context whatever kind12 holds; the record itself is
 * built with type byte 11.
 */
package unnamed;

public final class BlockActionFactory extends TypedRecord2 {
	public final byte kind12;

	@Override
	public final DelegatingWrapper create(Context4 context) {
		switch (kind12) {
			case 0:
				return new DualLayerView(context, (byte) 3);
			default:
				return new DualLayerView(context, (byte) 3);
		}
	}

	public BlockActionFactory(byte kind12) {
		super((byte) 11);
		this.kind12 = kind12;
	}
}
