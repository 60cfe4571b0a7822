/*
 * Registers under selector type 12 and, for every kind, creates a DualLayerView on the given
 * context with byte 1; both branches build the same view.
 */
package unnamed;

public final class ProbeFactory extends TypeSelector {

	public final byte kind;

	public ProbeFactory(byte kind)
	{
		super((byte) 12);
		this.kind = kind;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		final DualLayerView factory;
		switch (this.kind) {
			case 0:
				factory = new DualLayerView(context, (byte) 1);
				break;
			default:
				factory = new DualLayerView(context, (byte) 1);
				break;
		}
		return factory;
	}

}
