package unnamed;

/**
 * Both type values run the same handler.
 */
public final class DispatchTask2 extends DrawableFactory {
	public final byte type;
	public final SettingsPanel5 owner;
	
	@Override
	public final void perform() {
		switch (type) {
		case 0: {
			owner.handler.handle();
			break;
		}
		default: {
			owner.handler.handle();
			break;
		}
		}
	}
	
	public DispatchTask2(SettingsPanel5 owner, byte type) {
		super();
		this.type = type;
		this.owner = owner;
	}
}
