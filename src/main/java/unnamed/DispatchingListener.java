package unnamed;

public final class DispatchingListener
		implements ValueListener2 {

	public final byte kind;
	public final StoreScreen owner;

	public DispatchingListener(StoreScreen owner2, byte type) {
		kind = type;
		owner = owner2;
	}

	@Override
	public final void accept(MapTexture item) {
		StoreScreen p = this.owner;
		switch (kind) {
		case 0:
			p.dialog.handle(item);
			return;
		default:
			p.dialog.handle(item);
			return;
		}
	}

}
